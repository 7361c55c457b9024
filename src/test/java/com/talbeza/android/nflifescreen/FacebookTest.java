/*
 * Drives the Facebook service through the launcher: signing in from the settings hub and deleting
 * the account, the pane's row when signed out, the feed it fetches from the FacebookServer and a
 * manual refresh, and the row shown when the fetch fails. The server is cleared and the launcher
 * restarted as a new process before every test, so posts, images and tokens never carry over from
 * one test to the next.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.net.Uri;
import android.preference.Preference;

import com.talbeza.android.contentmgr.ContentMgrFacebook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.Map;

import engine.Engine;
import services.FacebookServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    FacebookServer server;
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        server = FacebookServer.get();
        // The server is cleared before the launcher starts, so no pane can fetch posts left over
        // from an earlier test.
        server.clear();
        launcher = Host.startLauncher().get();
    }

    @Test
    public void signingInSavesTheTokenAndSigningOutForgetsIt() throws Exception {
        // Row 6 of the settings hub is the Facebook row; after sign-in its summary must read
        // "Manual".
        ScreenPref pref = Host.signIn(launcher, 6);
        assertTrue(ContentMgrFacebook.getInstance(pref).hasAccessToken());
        assertEquals("Manual", Host.summary(pref, 6));

        // The Facebook settings screen is built directly rather than reached through the hub; its
        // delete row opens a confirmation, and the positive button accepts it.
        ScreenPrefFacebook settings = Robolectric.buildActivity(ScreenPrefFacebook.class).setup().get();
        Preference delete = settings.findPreference("SettingsFacebookDeleteAccount");
        delete.getOnPreferenceClickListener().onPreferenceClick(delete);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ContentMgrFacebook.getInstance(settings).hasAccessToken());
    }

    @Test
    public void signedOutThePaneOffersToLogIn() {
        // The network broadcast in paneWithNetwork makes the pane try to load; with no token its
        // first row offers to log in.
        Facebook pane = Host.paneWithNetwork(launcher, 3);
        assertEquals("Log in", Host.rows(pane, "list").get(0).get("name"));
        Engine.tap(Host.list(pane, "list"), 0);
        // The log-in tap starts an activity whose "type" extra names the service.
        assertEquals("facebook", Host.started().getStringExtra("type"));
    }

    @Test
    public void signedInThePaneShowsTheFeedNewestFirstAndRefreshesAgain() throws Exception {
        server.image("7", Host.png(2));
        long now = System.currentTimeMillis();
        // Post times relative to now fix the expected order: Bo's link is one minute old, the
        // video half an hour, Ann's status an hour. The video is expected to be left out, which
        // leaves two rows.
        server.post("7_100", "7", "Ann", "status", "Hello", new Date(now - 3600000));
        server.post("7_101", "7", "Ann", "video", "Not shown", new Date(now - 1800000));
        server.post("8_102", "8", "Bo", "link", null, new Date(now - 60000));
        Host.signIn(launcher, 6);
        Facebook pane = Host.paneWithNetwork(launcher, 3);
        Host.waitFor(() -> Host.rows(pane, "list").size() == 2);
        List<Map<String, Object>> rows = Host.rows(pane, "list");
        assertEquals("Bo", rows.get(0).get("name"));
        // Bo's post has a null message, so its row is expected to show "Link" instead.
        assertEquals("Link", rows.get(0).get("feedEntry"));
        assertEquals("Hello", rows.get(1).get("feedEntry"));
        // The story link comes from the post id "7_100": the part before the underscore becomes
        // id=7 and the part after it becomes story_fbid=100.
        assertEquals("http://touch.facebook.com/#/story.php?id=7&story_fbid=100", rows.get(1).get("Link"));
        // Thumbnails arrive later than the rows, so the test waits until row 1 no longer shows the
        // pane's placeholder and shows the image registered for user 7.
        Host.waitFor(() -> !pane.placeholder.equals(Host.rows(pane, "list").get(1).get("thumbnail")));

        Engine.tap(Host.list(pane, "list"), 1);
        assertEquals(Uri.parse("http://touch.facebook.com/#/story.php?id=7&story_fbid=100"), Host.started().getData());

        server.post("9_103", "9", "Cy", "photo", "Beach", new Date(now));
        // Running the timer task directly refreshes at once. The new post dated now then sorts to
        // row 0.
        new RefreshTimerTask(pane).run();
        Host.waitFor(() -> Host.rows(pane, "list").size() == 3);
        assertEquals("Beach", Host.rows(pane, "list").get(0).get("feedEntry"));
    }

    @Test
    public void aRefusedRequestShowsTheConnectionErrorRow() throws Exception {
        Host.signIn(launcher, 6);
        // Clearing after sign-in keeps the saved token but leaves the server with nothing to
        // serve, so the fetch fails and the pane shows a single row.
        server.clear();
        Facebook pane = Host.paneWithNetwork(launcher, 3);
        Host.waitFor(() -> Host.rows(pane, "list").size() == 1);
        assertEquals("Connection error", Host.rows(pane, "list").get(0).get("feedEntry"));
    }
}
