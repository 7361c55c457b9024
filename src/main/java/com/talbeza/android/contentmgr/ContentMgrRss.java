package com.talbeza.android.contentmgr;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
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
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the feeds at feedUrls on a worker thread, RSS 2.0 items and Atom entries alike, and hands
 * all their entries, newest first, to Rss.populateModel on the UI thread. A feed that cannot be
 * read is left out.
 */
public class ContentMgrRss extends ContentMgr {

    public URL[] feedUrls;
    public int[] feedIds;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private static final String[] dateFormats = { "EEE, dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm Z",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" };

    public ContentMgrRss(Context context) {
        super(context);
    }

    /**
     * The list shows dates in the user's format, so a change of the date or time format reloads it.
     */
    public final void observeDateSettings() {
        ContentObserver observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                refresh();
            }
        };
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.DATE_FORMAT), false, observer);
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24), false, observer);
    }

    public final void refresh() {
        final URL[] urls = feedUrls;
        new Thread("ContentMgrRss") {
            @Override
            public void run() {
                final ArrayList entries = new ArrayList();
                for (URL url : urls) {
                    if (url != null) {
                        entries.addAll(readFeed(url));
                    }
                }
                Collections.sort(entries, new Comparator() {
                    public int compare(Object a, Object b) {
                        Date da = ((RssEntry) a).date, db = ((RssEntry) b).date;
                        return db == null ? (da == null ? 0 : -1) : (da == null ? 1 : db.compareTo(da));
                    }
                });
                handler.post(new Runnable() {
                    public void run() {
                        Rss.populateModel(entries, context);
                    }
                });
            }
        }.start();
    }

    static ArrayList readFeed(URL url) {
        ArrayList entries = new ArrayList();
        try {
            InputStream is = new DefaultHttpClient().execute(new HttpGet(url.toString())).getEntity().getContent();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, null);
            String source = null;
            RssEntry entry = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && entry != null
                        && (parser.getName().equalsIgnoreCase("item") || parser.getName().equalsIgnoreCase("entry"))) {
                    entries.add(entry);
                    entry = null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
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
                    String href = parser.getAttributeValue(null, "href");
                    entry.link = href != null ? href : parser.nextText();
                } else if (name.equals("description") || name.equals("summary") || name.equals("content")) {
                    if (entry.description == null) entry.description = parser.nextText();
                } else if (name.equals("guid") || name.equals("id")) {
                    entry.id = parser.nextText();
                } else if (name.equals("pubdate") || name.equals("updated") || name.equals("published")) {
                    if (entry.date == null) entry.date = parseDate(parser.nextText().trim());
                }
            }
            is.close();
        } catch (Exception e) {
        }
        return entries;
    }

    private static Date parseDate(String text) {
        for (String format : dateFormats) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(text);
            } catch (ParseException e) {
            }
        }
        return null;
    }
}
