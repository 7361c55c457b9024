/*
 * Shows a confirmation dialog when the preference is clicked. Its OK and cancel buttons go to
 * DeleteFeedOkListener and DeleteFeedCancelListener. Each is given this listener so it can reach
 * the shared settings object and its feed id.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;

final class DeleteFeedClickListener implements Preference.OnPreferenceClickListener
{
    /**
     * Read by both button listeners through their listener field.
     */
    final RSSFeedSettings settings;
    final Context context;

    DeleteFeedClickListener(RSSFeedSettings settings, Context context) {
        super();
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // ダイアログ生成
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // タイトル設定
        String rssTitle = settings.getResources().getString(R.string.delete_rss_dialog_title);
        builder.setTitle(rssTitle);
        // メッセージ設定
        String rssMessage = settings.getResources().getString(R.string.delete_rss_dialog_message);
        builder.setMessage(rssMessage);
        // 「OK」ボタン設定
        String rssOk = settings.getResources().getString(android.R.string.ok);
        builder.setPositiveButton(rssOk, new DeleteFeedOkListener(this));
        // 「cancel」ボタン設定
        String rssCancel = settings.getResources().getString(android.R.string.cancel);
        builder.setNegativeButton(rssCancel, new DeleteFeedCancelListener(this));
        // ダイアログ表示
        builder.create();
        builder.show();

        // Returning false tells the preference framework the click was not consumed; the dialog is
        // already showing by then.
        return false;
    }
}
