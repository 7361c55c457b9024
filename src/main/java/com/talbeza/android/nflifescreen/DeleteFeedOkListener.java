/*
 * Confirms deletion: sets an OK result, removes the rssfeed row for the settings' feedId, then
 * calls finish on the settings object.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.DialogInterface;

final class DeleteFeedOkListener implements DialogInterface.OnClickListener
{
    final DeleteFeedClickListener listener;

    DeleteFeedOkListener(DeleteFeedClickListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * A negative feedId makes deleteFeed do nothing, yet the result is still OK and finish still
     * runs.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 結果設定
        listener.settings.setResult(Activity.RESULT_OK);

        // RSS削除
        RssDatabase.deleteFeed(listener.settings.feedId);

        // Activity終了
        listener.settings.finish();
    }
}
