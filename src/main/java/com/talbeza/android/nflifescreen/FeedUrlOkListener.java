/*
 * Applies an edited feed URL: stores it in the settings feed, shows it as the preference summary
 * and saves the row. It then starts a FeedTitleFetcher to refresh the feed's name.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

final class FeedUrlOkListener implements DialogInterface.OnClickListener
{
    final FeedUrlClickListener listener;
    final EditText text;

    FeedUrlOkListener(FeedUrlClickListener listener, EditText text) {
        super();
        this.listener = listener;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 結果設定
        listener.settings.setResult(Activity.RESULT_OK);

        // url取得
        listener.settings.feed.url = text.getText().toString();

        // summary値更新
        listener.preference.setSummary(listener.settings.feed.url);

        // url更新
        RssDatabase.updateFeed(listener.settings.feed);

        // title更新
        RssFeed feed = listener.settings.feedStore.getFeed(listener.settings.feedId);
        // After the save, the feed is fetched again by feedId through feedStore. That object, not
        // settings.feed, goes to the fetcher, so the fetched name is set on it.
        FeedTitleFetcher titleTask = new FeedTitleFetcher(listener.settings);
        titleTask.execute(new RssFeed[]{feed});
    }
}
