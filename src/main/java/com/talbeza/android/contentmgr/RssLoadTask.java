/*
 * doInBackground reads each feed in turn, pools the entries and sorts them; onPostExecute passes
 * the list to Rss.populateModel on the UI thread and clears the manager's enabled flag. readFeed
 * walks the XML once with a pull parser, matching RSS and Atom element names without regard to
 * case.
 */
package com.talbeza.android.contentmgr;

import android.os.AsyncTask;
import android.util.Xml;

import com.talbeza.android.nflifescreen.Rss;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the given feeds off the UI thread and hands their entries, newest first, to
 * Rss.populateModel. A null feed, or one that cannot be read, is left out.
 */
final class RssLoadTask extends AsyncTask<URL, Void, ArrayList> {
    /**
     * Tried in order and the first match wins: the first two are the RSS form with and without
     * seconds, the last two the Atom form without and with milliseconds.
     */
    private static final String[] dateFormats = { "EEE, dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm Z",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" };

    final ContentMgrRss rss;

    RssLoadTask(ContentMgrRss rss) {
        this.rss = rss;
    }

    @Override
    protected ArrayList doInBackground(URL... urls) {
        ArrayList entries = new ArrayList();
        for (URL url : urls) {
            if (url != null) {
                entries.addAll(readFeed(url));
            }
        }
        Collections.sort(entries, new RssEntryDateComparator());
        return entries;
    }

    @Override
    protected void onPostExecute(ArrayList entries) {
        Rss.populateModel(entries, rss.context);
        rss.enabled = false;
    }

    /**
     * An entry's page is its link with no rel, or rel "alternate"; its other links are skipped.
     */
    static ArrayList readFeed(URL url) {
        ArrayList entries = new ArrayList();
        try {
            InputStream is = new DefaultHttpClient().execute(new HttpGet(url.toString())).getEntity().getContent();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, null);
            // source is the first title seen outside any entry, normally the feed's own title;
            // later ones, such as an image title, are ignored because of the null check.
            String source = null;
            RssEntry entry = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // This check comes before the START_TAG filter because a closing item or entry is
                // an END_TAG; an entry is added only when it closes, so one cut off by an error is
                // lost.
                if (event == XmlPullParser.END_TAG && entry != null
                        && (parser.getName().equalsIgnoreCase("item") || parser.getName().equalsIgnoreCase("entry"))) {
                    entries.add(entry);
                    entry = null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Lower-cased with Locale.US so matching does not depend on the device language;
                // pubDate, for example, matches pubdate.
                String name = parser.getName().toLowerCase(Locale.US);
                if (name.equals("item") || name.equals("entry")) {
                    entry = new RssEntry();
                    entry.source = source;
                } else if (entry == null) {
                    if (name.equals("title") && source == null) {
                        source = parser.nextText();
                    }
                } else if (name.equals("title")) {
                    entry.title = parser.nextText();
                } else if (name.equals("link")) {
                    String rel = parser.getAttributeValue(null, "rel");
                    String href = parser.getAttributeValue(null, "href");
                    if (rel == null || rel.equals("alternate")) {
                        // Atom links give the URL in href and RSS links give it as text; each
                        // accepted link overwrites the one before, so the last one wins.
                        entry.link = href != null ? href : parser.nextText();
                    }
                } else if (name.equals("description") || name.equals("summary") || name.equals("content")) {
                    // Only the first of description, summary or content is kept, whichever appears
                    // first in the entry.
                    if (entry.description == null) entry.description = parser.nextText();
                } else if (name.equals("guid") || name.equals("id")) {
                    entry.id = parser.nextText();
                } else if (name.equals("pubdate") || name.equals("updated") || name.equals("published")) {
                    // The first parsed date wins; an unparseable one leaves null, so a later date
                    // element can still fill it.
                    if (entry.date == null) entry.date = parseDate(parser.nextText().trim());
                }
            }
            is.close();
        } catch (Exception e) {
        }
        // Any failure returns the entries completed before it, so a broken feed may add only part
        // of its entries.
        return entries;
    }

    private static Date parseDate(String text) {
        for (String format : dateFormats) {
            try {
                // Locale.US keeps English day and month names parsing whatever the device
                // language.
                return new SimpleDateFormat(format, Locale.US).parse(text);
            } catch (ParseException e) {
            }
        }
        return null;
    }
}
