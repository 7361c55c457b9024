/*
 * Robolectric tests for the Twitter integration: signing in from the settings hub (row 5), the
 * Twitter settings screen, and the timeline pane (index 4), all against a shared fake
 * TwitterServer. setUp clears the server and registers account 1 before every test, so posts and
 * tokens never carry over. The pane loads its rows and avatars asynchronously, so the tests poll
 * with Host.waitFor before asserting.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;

import com.talbeza.android.contentmgr.ContentMgrTwitter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.Map;

import engine.Engine;
import services.TwitterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {
    TwitterServer server;
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        server = TwitterServer.get();
        // The server is shared, so it is cleared before the account is registered.
        server.clear();
        server.account(1, "me");
        launcher = Host.startLauncher().get();
    }

    @Test
    public void signingInKeepsTheTokenAndTheRowThenShowsTheFrequencyThePaneUses() throws Exception {
        // Signing in stores an authorization, and the hub row's summary then shows the update
        // frequency, "Manual" at first.
        ScreenPref pref = Host.signIn(launcher, 5);
        assertTrue(ContentMgrTwitter.getInstance(pref).isAuthorized());
        assertEquals("Manual", Host.summary(pref, 5));

        // Once signed in, tapping the row opens the Twitter settings instead of a sign-in flow.
        Host.tap(pref, 5);
        assertEquals(ScreenPrefTwitter.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void theTwitterSettingsChangeTheFrequencyAndDeleteTheAccount() throws Exception {
        Host.signIn(launcher, 5);
        ScreenPrefTwitter settings = Robolectric.buildActivity(ScreenPrefTwitter.class).setup().get();
        ListPreference frequency = (ListPreference) settings.findPreference("SettingsTwitterUpdateFrequency");
        // The change listener is called directly with "15", and it formats the summary from that
        // value.
        frequency.getOnPreferenceChangeListener().onPreferenceChange(frequency, "15");
        assertEquals("Every 15 minutes", frequency.getSummary());
        Preference delete = settings.findPreference("SettingsTwitterDeleteAccount");
        delete.getOnPreferenceClickListener().onPreferenceClick(delete);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ContentMgrTwitter.getInstance(settings).isAuthorized());
    }

    @Test
    public void signedOutThePaneOffersToLogIn() {
        // Signed out, the pane has exactly one "Log in" row. Tapping it opens the hub with "type"
        // set to "twitter".
        Twitter pane = Host.paneWithNetwork(launcher, 4);
        List<Map<String, Object>> rows = Host.rows(pane, "mListControl");
        assertEquals(1, rows.size());
        assertEquals("Log in", rows.get(0).get("name"));
        Engine.tap(Host.list(pane, "mListControl"), 0);
        Intent settings = Host.started();
        assertEquals(ScreenPref.class.getName(), settings.getComponent().getClassName());
        assertEquals("twitter", settings.getStringExtra("type"));
    }

    @Test
    public void signedInThePaneShowsTheHomeTimelineNewestFirstWithAvatars() throws Exception {
        String avatar = server.image("ann.png", Host.png(2));
        // Post 11 is two hours old and post 12 is one minute old, so post 12 must be listed first.
        server.post(11, "ann", "First", new Date(System.currentTimeMillis() - 7200000), avatar);
        server.post(12, "bo", "Second", new Date(System.currentTimeMillis() - 60000), avatar);
        Host.signIn(launcher, 5);
        Twitter pane = Host.paneWithNetwork(launcher, 4);
        Host.waitFor(() -> Host.rows(pane, "mListControl").size() == 2);
        List<Map<String, Object>> rows = Host.rows(pane, "mListControl");
        assertEquals("bo", rows.get(0).get("name"));
        assertEquals("Second", rows.get(0).get("tweet"));
        assertEquals("First", rows.get(1).get("tweet"));
        assertFalse(((String) rows.get(1).get("time")).isEmpty());
        // Both posts share one avatar URL. Once the first row's image replaces the placeholder,
        // the second row holds the same image cached in itemMap under that URL.
        Host.waitFor(() -> !pane.placeholder.equals(Host.rows(pane, "mListControl").get(0).get("thumbnail")));
        assertEquals(pane.itemMap.get(avatar), Host.rows(pane, "mListControl").get(1).get("thumbnail"));

        Engine.tap(Host.list(pane, "mListControl"), 1);
        // Row 1 is post 11, and the tap opens a reply URL built from its id.
        assertEquals(Uri.parse("http://mobile.twitter.com//statuses/11/compose_reply"), Host.started().getData());
    }

    @Test
    public void aFailedLoadShowsTheConnectionErrorRowAndALateAvatarPassesOverIt() throws Exception {
        Host.signIn(launcher, 5);
        // Clearing the server after sign-in makes the timeline request fail, which leaves a single
        // row reading "Connection error".
        server.clear();
        Twitter pane = Host.paneWithNetwork(launcher, 4);
        Host.waitFor(() -> Host.rows(pane, "mListControl").size() == 1);
        assertEquals("Connection error", Host.rows(pane, "mListControl").get(0).get("tweet"));

        String avatar = server.image("late.png", Host.png(2));
        // An avatar download that finishes after the failure is still cached in itemMap, but it
        // must not replace the error row.
        new ImageDownloadTask(pane).execute(avatar);
        Host.waitFor(() -> pane.itemMap.containsKey(avatar));
        assertEquals("Connection error", Host.rows(pane, "mListControl").get(0).get("tweet"));
    }
}
