/*
 * Reads a feed's title from its URL off the main thread and stores it. doInBackground hands the
 * RssFeed array to fetchTitle, which downloads and pull-parses the response and writes the name
 * through RssDatabase.updateFeed. onPostExecute then calls onResume on the shared settings object
 * so it can show the stored name.
 */
package com.talbeza.android.nflifescreen;

import android.os.AsyncTask;
import android.util.Xml;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;

public final class FeedTitleFetcher extends AsyncTask
{
    final RSSFeedSettings settings;

    public FeedTitleFetcher(RSSFeedSettings settings) {
        super();
        this.settings = settings;
    }

    /**
     * Only params[0] is read. The name becomes the text of the first start tag named title in
     * document order, at any depth and in any letter case. If the document ends with no such tag,
     * the name and the row stay unchanged.
     */
    private Void fetchTitle(RssFeed... params) {
        RssFeed feed = params[0];
        HttpClient client = new DefaultHttpClient();
        try {
            HttpGet request = new HttpGet(feed.url);
            HttpResponse res = client.execute(request);
            HttpEntity response = res.getEntity();
            InputStream is = response.getContent();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, null);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equalsIgnoreCase("title")) {
                        feed.name = parser.nextText();
                        RssDatabase.updateFeed(feed);
                        return null;
                    }
                    break;
                }
                eventType = parser.next();
            }
        } catch (Throwable t) {
            // Any failure in the request or the parsing, such as an unreachable or malformed
            // address, stores the wrong_url string as the name instead.
            feed.name = settings.getResources().getString(R.string.wrong_url);
            RssDatabase.updateFeed(feed);
        }
        return null;
    }

    private void refreshSettings() {
        settings.onResume();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The cast succeeds because callers pass an RssFeed[] to execute, which arrives here as
        // that same array object.
        return fetchTitle((RssFeed[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        refreshSettings();
    }
}
