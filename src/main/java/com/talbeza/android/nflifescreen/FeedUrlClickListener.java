/*
 * Opens a dialog on a preference click, with a text field prefilled with the current feed URL. The
 * OK listener gets this listener and the field, so it can read the typed text, reach the settings
 * object and update the stored preference's summary. The cancel listener only sets a canceled
 * result.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.TextView;

final class FeedUrlClickListener implements Preference.OnPreferenceClickListener
{
    final RSSFeedSettings settings;
    final Context context;
    /**
     * This stored preference, not the argument of onPreferenceClick, is the one whose summary
     * FeedUrlOkListener replaces with the new URL.
     */
    final Preference preference;

    FeedUrlClickListener(RSSFeedSettings settings, Context context, Preference preference) {
        super();
        this.settings = settings;
        this.context = context;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        // ダイアログ生成
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // タイトル設定
        builder.setTitle(R.string.url);

        // EditText設定
        EditText editText = new EditText(context);
        builder.setView(editText);
        editText.setText(settings.feed.url, TextView.BufferType.EDITABLE);
        editText.requestFocus();

        // 「OK」ボタン設定
        String rssOk = settings.getResources().getString(android.R.string.ok);
        builder.setPositiveButton(rssOk, new FeedUrlOkListener(this, editText));

        // 「cancel」ボタン設定
        String rssCancel = settings.getResources().getString(android.R.string.cancel);
        builder.setNegativeButton(rssCancel, new FeedUrlCancelListener(this));

        // ダイアログ表示
        builder.create();
        builder.show();

        return false;
    }
}
