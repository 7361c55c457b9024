package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.ListView;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    private static String text(Object preference, String view) {
        return ((TextView) ReflectionHelpers.getField(preference, view)).getText().toString();
    }

    private static ScreenPref open(Intent intent) {
        return Robolectric.buildActivity(ScreenPref.class, intent).setup().get();
    }

    @Test
    public void theHubShowsEachServiceAndEachRssItemWithItsFeeds() {
        ListView rows = open(null).findViewById(R.id.list);
        assertEquals(10, rows.getAdapter().getCount());

        new RssDatabase(RuntimeEnvironment.getApplication());
        RssDatabase.insertItem("News", new String[] {"World", "Tech"}, new String[] {"http://127.0.0.1/a", "http://127.0.0.1/b"});
        rows = open(null).findViewById(R.id.list);
        assertEquals(11, rows.getAdapter().getCount());
        assertEquals("Register your Twitter account", text(rows.getAdapter().getItem(5), "summaryView"));
        assertEquals("News", text(rows.getAdapter().getItem(10), "titleView"));
        assertEquals("World/Tech", text(rows.getAdapter().getItem(10), "summaryView"));
        rows.performItemClick((android.view.View) rows.getAdapter().getItem(10), 10, 10);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RSSSettings.class.getName(), settings.getComponent().getClassName());
        assertEquals(RssDatabase.getAllItemIds()[0], settings.getLongExtra("ItemID", -1));
    }

    @Test
    public void clearingTheDefaultHomeAsksFirst() {
        ComponentName home = new ComponentName(RuntimeEnvironment.getApplication(), NFLifeScreenActivity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        RuntimeEnvironment.getApplication().getPackageManager().addPreferredActivity(filter, 0, null, home);
        ScreenPref pref = open(null);
        List<ComponentName> components = new ArrayList<>();
        pref.getPackageManager().getPreferredActivities(new ArrayList<IntentFilter>(), components, pref.getPackageName());
        assertEquals(1, components.size());
        ListView rows = pref.findViewById(R.id.list);
        rows.performItemClick((android.view.View) rows.getAdapter().getItem(1), 1, 1);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(pref).getResultCode());
        components.clear();
        pref.getPackageManager().getPreferredActivities(new ArrayList<IntentFilter>(), components, pref.getPackageName());
        assertTrue(components.isEmpty());
    }

    @Test
    public void theConversationViewRowTogglesThePreference() {
        ScreenPref pref = open(null);
        ListView rows = pref.findViewById(R.id.list);
        assertTrue(ScreenPref.isConversationViewEnabled(pref));
        rows.performItemClick((android.view.View) rows.getAdapter().getItem(3), 3, 3);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(pref).getBoolean("IsMessagingConversationView", true));
    }

    @Test
    public void theTypeExtraOpensThatServiceAndWithNoNetworkShowsTheError() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        open(new Intent().putExtra("type", "twitter"));
        assertEquals("Connection error", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void helpRowsOpenAboutFaqContactAndLicence() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        assertEquals("1.0 (YOUR_APP_ID)", help.findPreference("appversion").getSummary());
        String[][] rows = {{"help_about", About.class.getName()}, {"oss", OSSLicense.class.getName()}};
        for (String[] row : rows) {
            clickPreference(help, row[0]);
            assertEquals(row[1], shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        }
        clickPreference(help, "help_faq");
        assertEquals("http://www.example.com/faq", shadowOf(help).getNextStartedActivity().getDataString());
        clickPreference(help, "help_contact_us");
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());

        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_number)).getText().toString());
        OSSLicense licence = Robolectric.buildActivity(OSSLicense.class).setup().get();
        assertTrue(((TextView) licence.findViewById(R.id.oss_license_textview)).getText().toString().startsWith("Open source licenses"));
    }

    private static void clickPreference(PreferenceActivity screen, String key) {
        android.preference.Preference p = screen.findPreference(key);
        p.getOnPreferenceClickListener().onPreferenceClick(p);
    }
}
