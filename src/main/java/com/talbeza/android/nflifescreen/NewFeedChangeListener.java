/*
 * Adds a feed when the new-feed URL preference changes. It resets the stored value to the bare
 * prefix and rejects empty input. It then inserts an rssfeed row under the settings' itemId with a
 * placeholder name, starts an RssFetchTask for it and calls onResume on the settings object.
 */
package com.talbeza.android.nflifescreen;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

final class NewFeedChangeListener implements Preference.OnPreferenceChangeListener
{
    final RSSSettings settings;

    NewFeedChangeListener(RSSSettings settings) {
        super();
        this.settings = settings;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // 設定値初期化
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings.getApplicationContext());
        // The reset is committed before validation, so every attempt, accepted or rejected, leaves
        // the preference holding only the prefix.
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString("addnewrss", "http://");
        prefEditor.commit();

        // 入力値チェック
        if (newValue == null) {
            return false;
        }
        String rssUrl = (String) newValue;
        if (rssUrl.equals("") || rssUrl.equals("http://")) {
            return false;
        }

        // RSS追加
        String rssName = settings.getResources().getString(R.string.new_rssitem_data);
        // If settings.itemId is below 1, insertFeed returns -1 and getFeed then yields null for
        // the task.
        long feedId = RssDatabase.insertFeed(settings.itemId, rssName, rssUrl);
        // RSSフィード取得
        RssFeed feed = settings.database.getFeed(feedId);
        RssFetchTask task = new RssFetchTask(settings);
        task.execute(new RssFeed[]{feed});
        // 画面更新
        settings.onResume();

        // False keeps the reset to the bare prefix instead of storing the typed address.
        return false;
    }
}
