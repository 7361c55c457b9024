/*
 * Robolectric tests for the launcher's first start: the EULA dialog, the 15-row ring of panes and
 * its copy in the "ringlistdb" SQLite database, and refusal on a screen it has no layout for.
 * setUp simulates a new process and installs the phone apps before each test, so the ring is built
 * from a known set of apps. Row 0, the Home pane, is shown once the ring is built.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import engine.Engine;
import engine.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        Start.installPhoneApps();
    }

    @Test
    public void startBuildsTheRingAndAgreeingToTheEulaIsKept() throws Exception {
        NFLifeScreenActivity launcher = Start.start().get();
        // The EULA dialog appears on first start. Agreeing stores IsSignedEULA as true in the
        // default shared preferences.
        assertEquals("License agreement", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("IsSignedEULA", false));

        // The ring has 15 rows: Phone at 1, Twitter at 4, an empty slot at 11 and the Rss pane at
        // 14.
        List<Map<String, Object>> ring = Engine.rows(launcher.pageList);
        assertEquals(15, ring.size());
        assertEquals("Phone", ring.get(1).get("iconLabel"));
        assertEquals("Twitter", ring.get(4).get("iconLabel"));
        assertEquals("empty", ring.get(11).get("style"));
        assertEquals("Rss", ring.get(14).get("activityName"));
        // Row 0 is selected, so the Home pane runs inside its Embedded control.
        assertEquals("Home", launcher.activityManager.getCurrentActivity().getLocalClassName());
        // The overlay shows the bundled background image for the screen size.
        assertEquals("file:bg_480_800.png", Engine.state(launcher.overlayImage, "image"));

        // The ring is also written to "ringlistdb". Ordered by _id, the rows follow the ring, so
        // row 2 is Contacts.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("ringlistdb").getPath(), null, 0);
        Cursor rows = db.rawQuery("select iconLabel from ringlist order by _id", null);
        assertEquals(15, rows.getCount());
        rows.moveToPosition(2);
        assertEquals("Contacts", rows.getString(0));
        rows.close();
        db.close();
    }

    @Test
    public void withNoBrowserTheBrowserSlotIsEmptyNotTheLauncher() throws Exception {
        // With the browser component disabled, slot 9 must be marked empty rather than filled by
        // another app.
        RuntimeEnvironment.getApplication().getPackageManager().setComponentEnabledSetting(new ComponentName("com.android.browser", "com.android.browser.Browser"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertEquals("empty", Engine.rows(Host.start().get().pageList).get(9).get("style"));
    }

    @Test
    public void disagreeingToTheEulaFinishes() throws Exception {
        NFLifeScreenActivity launcher = Start.start().get();
        // Declining the EULA finishes the launcher and leaves the flag false, so the dialog
        // appears again on the next start.
        Host.click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(launcher.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("IsSignedEULA", false));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void aScreenWithNoInstallListIsRefused() throws Exception {
        NFLifeScreenActivity launcher = Start.start().get();
        assertEquals("Unsupported resolution", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        // After the warning is confirmed the launcher finishes, and the engine dump must be empty.
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(launcher.isFinishing());
        assertEquals("", Engine.dump());
    }
}
