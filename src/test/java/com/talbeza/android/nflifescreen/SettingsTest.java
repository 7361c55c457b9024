/*
 * Robolectric tests for the settings hub (ScreenPref) and the Help screen, driven from the
 * launcher's menu and from intents other screens start. The hub lists the services and then one
 * row per RSS item, so its row count and indices depend on the database contents. Help rows start
 * About, the licence screen, a FAQ link and a mail intent, and must do nothing when no app can
 * take the last two.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import engine.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        launcher = Host.startLauncher().get();
    }

    /**
     * Reads a private TextView field of a preference by name through reflection, because the tests
     * check the text a row shows.
     */
    private static String text(Object preference, String view) {
        return ((TextView) ReflectionHelpers.getField(preference, view)).getText().toString();
    }

    /** Menu › Settings: the hub. */
    private ScreenPref open() {
        return Host.menu(launcher, R.id.settings, ScreenPref.class);
    }

    @Test
    public void theHubShowsEachServiceAndEachRssItemWithItsFeeds() {
        // The new item is the second RSS item, which makes the hub 12 rows long with this item at
        // row 11. Its summary joins the feed names with "/", so "World" and "Tech" give
        // "World/Tech".
        RssDatabase.insertItem("News", new String[] {"World", "Tech"}, new String[] {"http://127.0.0.1/a", "http://127.0.0.1/b"});
        ScreenPref pref = open();
        assertEquals(12, Host.rows(pref).getAdapter().getCount());
        assertEquals("Register your Twitter account", Host.summary(pref, 5));
        assertEquals("News", text(Host.rows(pref).getAdapter().getItem(11), "titleView"));
        assertEquals("World/Tech", Host.summary(pref, 11));
        Host.tap(pref, 11);
        Intent settings = Host.started();
        assertEquals(RSSSettings.class.getName(), settings.getComponent().getClassName());
        // The tap passes the item's id as the "ItemID" extra. That id is the second one, after the
        // sample's.
        assertEquals(RssDatabase.getAllItemIds()[1], settings.getLongExtra("ItemID", -1));
    }

    @Test
    public void clearingTheDefaultHomeAsksFirst() {
        // The launcher is registered as the preferred home first, so the hub has a default to
        // clear.
        ComponentName home = new ComponentName(RuntimeEnvironment.getApplication(), NFLifeScreenActivity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        RuntimeEnvironment.getApplication().getPackageManager().addPreferredActivity(filter, 0, null, home);
        ScreenPref pref = open();
        List<ComponentName> components = new ArrayList<>();
        pref.getPackageManager().getPreferredActivities(new ArrayList<IntentFilter>(), components, pref.getPackageName());
        assertEquals(1, components.size());
        // Row 1 clears it only after the confirming dialog, and the hub then reports RESULT_OK.
        Host.tap(pref, 1);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(pref).getResultCode());
        components.clear();
        pref.getPackageManager().getPreferredActivities(new ArrayList<IntentFilter>(), components, pref.getPackageName());
        assertTrue(components.isEmpty());
    }

    @Test
    public void theConversationViewRowTogglesThePreference() {
        ScreenPref pref = open();
        // The conversation view is on by default, and one tap on row 3 stores false.
        assertTrue(ScreenPref.isConversationViewEnabled(pref));
        Host.tap(pref, 3);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(pref).getBoolean("IsMessagingConversationView", true));
    }

    @Test
    public void theTypeExtraOpensThatServiceAndWithNoNetworkShowsTheError() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Tapping the signed-out Twitter pane's only row starts ScreenPref with a "type" extra.
        // The network is then removed before that intent is opened, so the hub shows the
        // connection error instead of the service screen.
        Twitter pane = Host.paneWithNetwork(launcher, 4);
        Engine.tap(Host.list(pane, "mListControl"), 0);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ScreenPref.class, Host.started()).setup();
        assertEquals("Connection error", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void helpRowsOpenAboutFaqContactAndLicence() {
        Help help = Host.menu(launcher, R.id.help, Help.class);
        // The version summary is the version name followed by a value in parentheses, while About
        // shows the name alone.
        assertEquals("1.0 (YOUR_APP_ID)", help.findPreference("appversion").getSummary());
        // Pairs each help preference key with the activity it must start.
        String[][] rows = {{"help_about", About.class.getName()}, {"oss", OSSLicense.class.getName()}};
        for (String[] row : rows) {
            clickPreference(help, row[0]);
            assertEquals(row[1], shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        }
        clickPreference(help, "help_faq");
        assertEquals("http://www.example.com/faq", shadowOf(help).getNextStartedActivity().getDataString());
        // Contact opens an ACTION_SENDTO mailto intent rather than a specific mail app.
        clickPreference(help, "help_contact_us");
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        // With no app to answer, nothing happens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickPreference(help, "help_contact_us");
        clickPreference(help, "help_faq");

        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_number)).getText().toString());
        OSSLicense licence = Robolectric.buildActivity(OSSLicense.class).setup().get();
        assertTrue(((TextView) licence.findViewById(R.id.oss_license_textview)).getText().toString().startsWith("Open source licenses"));
    }

    /**
     * Calls the preference's click listener directly, so the preference must exist and have a
     * listener.
     */
    private static void clickPreference(PreferenceActivity screen, String key) {
        android.preference.Preference p = screen.findPreference(key);
        p.getOnPreferenceClickListener().onPreferenceClick(p);
    }
}
