/*
 * Handles the cancel button of the URL edit dialog by setting a canceled result; the feed URL and
 * its row stay unchanged.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.DialogInterface;

final class FeedUrlCancelListener implements DialogInterface.OnClickListener
{
    final FeedUrlClickListener listener;

    FeedUrlCancelListener(FeedUrlClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 結果設定
        listener.settings.setResult(Activity.RESULT_CANCELED);
    }
}
