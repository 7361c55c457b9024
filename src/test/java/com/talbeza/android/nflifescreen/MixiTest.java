/*
 * Robolectric tests for the Mixi integration, which sign in, open the Mixi settings screen and
 * load the feed pane through the Host helpers. MixiServer.get() hands out one shared fake server,
 * so every test clears it and registers a client before starting a fresh launcher. Settings index
 * 7 is used both to sign in and to read that row's summary, and pane index 13 is the Mixi pane.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.net.Uri;
import android.preference.Preference;

import com.talbeza.android.contentmgr.ContentMgrMixi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.Map;

import engine.Engine;
import services.MixiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MixiTest {
    MixiServer server;
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        // The server instance is shared between tests, so clear() must run before client() or
        // updates and tokens from an earlier test would still be there.
        server = MixiServer.get();
        server.clear();
        // The client is registered under ContentMgrMixi.redirectUri, the same value the app itself
        // reads.
        server.client("YOUR_MIXI_CLIENT_ID", ContentMgrMixi.redirectUri);
        // The launcher starts only after the server is prepared, so nothing it loads can see a
        // half-set-up server.
        launcher = Host.startLauncher().get();
    }

    @Test
    public void signingInKeepsTheRefreshTokenAndDeletingTheAccountDropsIt() throws Exception {
        // After sign-in a refresh token is stored, and the row's summary reads "Manual".
        ScreenPref pref = Host.signIn(launcher, 7);
        assertTrue(ContentMgrMixi.getInstance(pref).hasRefreshToken());
        assertEquals("Manual", Host.summary(pref, 7));

        // A separate settings activity is built, and its delete listener is called directly
        // instead of through a view click. Confirming the dialog must then drop the token, read
        // back through the other activity's context.
        ScreenPrefMixi settings = Robolectric.buildActivity(ScreenPrefMixi.class).setup().get();
        Preference delete = settings.findPreference("SettingsMixiDeleteAccount");
        delete.getOnPreferenceClickListener().onPreferenceClick(delete);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ContentMgrMixi.getInstance(settings).hasRefreshToken());
    }

    @Test
    public void thePaneListsTheFriendsUpdatesAndRenewsAnExpiredTokenOnce() throws Exception {
        String face = server.image("ken.png", Host.png(2));
        long now = System.currentTimeMillis();
        // A 3000-character tail makes the entry very long, and the test later checks that the
        // row's text equals it in full.
        String rain = "Rain again " + "\u96e8".repeat(3000);
        // The entries are two hours (7200000 ms) and one minute (60000 ms) old, so the newer
        // second entry must come first in the list.
        server.update("u1", "Ken", face, rain, "http://127.0.0.1/u1", new Date(now - 7200000));
        server.update("u2", "Mio", face, "Sunny", "http://127.0.0.1/u2", new Date(now - 60000));
        Host.signIn(launcher, 7);
        // The access token is expired after sign-in, so the pane can only show rows if it renews
        // the token on its own.
        server.expireAccessToken();
        Mixi pane = Host.paneWithNetwork(launcher, 13);
        // The feed loads asynchronously, so the test polls until both rows are present.
        Host.waitFor(() -> Host.rows(pane, "feedList").size() == 2);
        List<Map<String, Object>> rows = Host.rows(pane, "feedList");
        assertEquals("Mio", rows.get(0).get("name"));
        assertEquals("Sunny", rows.get(0).get("feedEntry"));
        assertEquals(rain, rows.get(1).get("feedEntry"));
        // The test waits until row 1's thumbnail is no longer the placeholder, which shows the
        // avatar download replaced it.
        Host.waitFor(() -> !pane.placeholder.equals(Host.rows(pane, "feedList").get(1).get("thumbnail")));
        // Row 1 is the older entry, so tapping it must open that entry's link.
        Engine.tap(Host.list(pane, "feedList"), 1);
        assertEquals(Uri.parse("http://127.0.0.1/u1"), Host.started().getData());
    }

    @Test
    public void signedOutThePaneOffersToLogIn() {
        // Without sign-in the pane shows a single "Log in" row, and tapping it starts an activity
        // whose "type" extra is "mixi".
        Mixi pane = Host.paneWithNetwork(launcher, 13);
        assertEquals("Log in", Host.rows(pane, "feedList").get(0).get("name"));
        Engine.tap(Host.list(pane, "feedList"), 0);
        assertEquals("mixi", Host.started().getStringExtra("type"));
    }
}
