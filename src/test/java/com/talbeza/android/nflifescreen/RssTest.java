/*
 * Robolectric tests for RSS and Atom feeds: each test starts a LocalServer, serves feed documents
 * from it, and checks RssDatabase, the Rss pane (index 14) and the RSS settings activities. Rows
 * written through RssDatabase's static methods are read back through new RssDatabase(null)
 * instances, so database state carries from one step to the next within a test. The first start
 * seeds a sample item with id 1, and several tests repoint or extend its feeds. The server is
 * closed after every test.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import engine.Engine;
import services.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RssTest {
    /**
     * The items are listed oldest first, so the pane's newest-first order is visible in the
     * result. The channel title becomes the row's source.
     */
    static final String RSS = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>World News</title>"
        + "<item><title>Old story</title><link>http://127.0.0.1/old</link><description>Before</description><pubDate>Mon, 01 Jan 2024 10:00:00 +0000</pubDate></item>"
        + "<item><title>New story</title><link>http://127.0.0.1/new</link><description>After</description><pubDate>Fri, 01 Mar 2024 10:00:00 +0000</pubDate></item>"
        + "</channel></rss>";
    /**
     * The entry has a plain link and a rel="replies" link, and the pane is expected to open the
     * plain one.
     */
    static final String ATOM = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Tech</title>"
        + "<entry><title>Chips</title><link href=\"http://127.0.0.1/chips\"/><link rel=\"replies\" href=\"http://127.0.0.1/chips/comments.xml\"/><id>t1</id><updated>2024-02-01T08:00:00Z</updated><summary>Smaller</summary></entry>"
        + "</feed>";
    /**
     * Port 1 on loopback is used as a URL where no feed is expected to answer.
     */
    static final String NOTHING = "http://127.0.0.1:1/none";

    LocalServer web;
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and serve() and url() return addresses on that
        // port.
        web = new LocalServer(0);
        launcher = Host.startLauncher().get();
    }

    @After
    public void tearDown() {
        web.close();
    }

    /**
     * Returns null once the feed has been deleted, which the edit test relies on.
     */
    private static RssFeed feed(long id) {
        return new RssDatabase(null).getFeed(id);
    }

    @Test
    public void theFirstStartSeedsTheSampleItem() {
        // The first item id after a first start is the seeded sample.
        RssItem sample = new RssDatabase(null).getItem(RssDatabase.getAllItemIds()[0]);
        assertEquals("Example Company", sample.title);
        assertEquals("Example Feed", sample.feedNames[0]);
        assertEquals("http://www.example.com/feed.xml", sample.feedUrls[0]);
    }

    @Test
    public void thePaneListsTheEntriesOfAllFeedsNewestFirstAndOpensOne() throws Exception {
        // Item 1's first feed is repointed to the local RSS document.
        RssFeed sample = feed(new RssDatabase(null).getItem(1).feedIds[0]);
        sample.url = web.serve("/world.xml", "application/rss+xml", RSS);
        RssDatabase.updateFeed(sample);
        // A second feed is added to item 1, so the pane merges three entries. By date they run New
        // story (1 Mar), Chips (1 Feb), Old story (1 Jan).
        RssDatabase.insertFeed(1, "Tech", web.serve("/tech.xml", "application/atom+xml", ATOM));
        Rss pane = Host.pane(launcher, 14);
        Host.waitFor(() -> Host.rows(pane, "rssList").size() == 3);
        List<Map<String, Object>> rows = Host.rows(pane, "rssList");
        assertEquals("New story", rows.get(0).get("title"));
        assertEquals("World News", rows.get(0).get("source"));
        assertEquals("After", rows.get(0).get("desc"));
        assertEquals("Chips", rows.get(1).get("title"));
        assertEquals("Tech", rows.get(1).get("source"));
        assertEquals("Old story", rows.get(2).get("title"));
        // Only a non-empty date is checked, because the format depends on the device settings.
        assertFalse(((String) rows.get(2).get("date")).isEmpty());
        // Row 1 is the Atom entry, whose plain link is the one opened.
        Engine.tap(Host.list(pane, "rssList"), 1);
        assertEquals(Uri.parse("http://127.0.0.1/chips"), Host.started().getData());
    }

    @Test
    public void aFeedThatServesNothingLeavesTheNoItemRow() throws Exception {
        RssFeed sample = feed(new RssDatabase(null).getItem(1).feedIds[0]);
        // With an unreachable URL the pane keeps its single "(No item)" row.
        sample.url = NOTHING;
        RssDatabase.updateFeed(sample);
        Rss pane = Host.pane(launcher, 14);
        Host.waitFor(() -> Host.rows(pane, "rssList").size() == 1);
        assertEquals("(No item)", Host.rows(pane, "rssList").get(0).get("title"));
        // The system date format is changed and the loop idled, so the pane must cope with the
        // setting changing while it is shown.
        android.provider.Settings.System.putString(pane.getContentResolver(), android.provider.Settings.System.DATE_FORMAT, "dd/MM/yyyy");
        Host.idle();
    }

    @Test
    public void aNewItemIsNamedAndGetsFeedsWhoseNamesAreReadFromTheFeed() throws Exception {
        RSSSettings settings = Robolectric.buildActivity(RSSSettings.class).setup().get();
        Preference name = settings.findPreference("rssname");
        // The name dialog is opened through the activity's click handler. The text typed into it
        // becomes the preference summary once confirmed.
        settings.onPreferenceClick(name);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Mine");
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Mine", name.getSummary().toString());

        EditTextPreference add = (EditTextPreference) settings.findPreference("addnewrss");
        Preference.OnPreferenceChangeListener adder = add.getOnPreferenceChangeListener();
        // The listener returns false for every input, whether empty, a bare scheme, a valid feed
        // or a URL with a space. Only the last two add feeds, because names 0 and 1 end up "World
        // News" and "Wrong URL".
        assertFalse(adder.onPreferenceChange(add, ""));
        assertFalse(adder.onPreferenceChange(add, "http://"));
        assertFalse(adder.onPreferenceChange(add, web.serve("/world.xml", "application/rss+xml", RSS)));
        assertFalse(adder.onPreferenceChange(add, "http://127.0.0.1/a feed.xml"));
        // The newly created item has the highest id, so it is last in the list.
        long[] ids = RssDatabase.getAllItemIds();
        RssItem mine = new RssDatabase(null).getItem(ids[ids.length - 1]);
        assertEquals("Mine", mine.title);
        // Feed names are read from the feeds asynchronously, so the test polls until both have
        // arrived.
        Host.waitFor(() -> {
            RssItem item = new RssDatabase(null).getItem(mine.itemId);
            return "World News".equals(item.feedNames[0]) && "Wrong URL".equals(item.feedNames[1]);
        });
    }

    @Test
    public void aFeedsUrlFrequencyAndExistenceAreEdited() throws Exception {
        // The feed starts with an unreachable URL. After the URL is edited, its name is replaced
        // by the served feed's title "Tech".
        long id = RssDatabase.insertFeed(1, "Old name", NOTHING);
        RSSFeedSettings settings = Robolectric.buildActivity(RSSFeedSettings.class, new Intent().putExtra("FeedID", id)).setup().get();
        Preference url = settings.findPreference("rssfeed_url");
        url.getOnPreferenceClickListener().onPreferenceClick(url);
        ((EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).setText(web.serve("/tech.xml", "application/atom+xml", ATOM));
        Host.click(AlertDialog.BUTTON_POSITIVE);
        Host.waitFor(() -> "Tech".equals(feed(id).name));
        assertEquals(web.url("/tech.xml"), feed(id).url);

        ((ListPreference) settings.findPreference("rssfeed_frequency")).setValue("15");
        assertEquals(15, feed(id).freq);

        Preference delete = settings.findPreference("rssfeed_delete");
        // Confirming the delete both finishes the activity and removes the feed, so feed(id)
        // returns null.
        delete.getOnPreferenceClickListener().onPreferenceClick(delete);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(settings.isFinishing());
        assertEquals(null, feed(id));
        // Opening the settings for an id that no longer exists must not throw.
        Robolectric.buildActivity(RSSFeedSettings.class, new Intent().putExtra("FeedID", id)).setup();
    }

    @Test
    public void anHttpLinkOpenedWithTheAppBecomesAFeed() throws Exception {
        String world = web.serve("/world.xml", "application/rss+xml", RSS);
        // A VIEW intent with an http feed URL makes the launcher start RSSSettings. The test
        // builds that activity from the started intent and recreates it.
        launcher.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(world)));
        Robolectric.buildActivity(RSSSettings.class, Host.started()).setup().recreate();
        // Exactly two feeds after the recreate means the link was added to item 1 once, with its
        // name read from the feed.
        Host.waitFor(() -> {
            RssItem item = new RssDatabase(null).getItem(1);
            return item.feedUrls.length == 2 && world.equals(item.feedUrls[1]) && "World News".equals(item.feedNames[1]);
        });
    }
}
