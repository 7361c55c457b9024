/*
 * Saves an edited channel title when OK is pressed: sets an OK result, shows the text as the
 * preference summary and writes the title to the rssitem table. If the channel has no row yet, the
 * row is created first.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;
import android.text.Editable;
import android.widget.EditText;

final class ItemEditOkListener implements DialogInterface.OnClickListener
{
    final RSSSettings settings;
    final EditText text;
    final Preference preference;

    ItemEditOkListener(RSSSettings settings, EditText text, Preference preference) {
        super();
        this.settings = settings;
        this.text = text;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 結果設定
        settings.setResult(Activity.RESULT_OK);

        // タイトル取得
        Editable editable = text.getText();

        // summary値更新
        preference.setSummary(editable);

        // RssItem情報更新
        settings.channel.title = editable.toString();
        // アイテム未初期化の場合
        if (settings.channel.itemId == -1) {
            // An itemId of -1 marks an unsaved channel. insertItem with null arrays adds only the
            // rssitem row, and the new id goes to both the channel and the settings so later
            // updates and feed inserts use it.
            settings.itemId = settings.channel.itemId = RssDatabase.insertItem(settings.channel.title, null, null);
        }
        RssDatabase.updateItem(settings.channel);
    }
}
