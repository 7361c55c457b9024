/*
 * Handles the cancel button of the feed-deletion dialog by setting a canceled result on the
 * settings object; no rows change and the settings object is not finished.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.DialogInterface;

final class DeleteFeedCancelListener implements DialogInterface.OnClickListener
{
    /**
     * Gives access to the settings object shared with the dialog's OK listener.
     */
    final DeleteFeedClickListener listener;

    DeleteFeedCancelListener(DeleteFeedClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 結果設定
        listener.settings.setResult(Activity.RESULT_CANCELED);
    }
}
