/*
 * Tests the launcher's main screen: the ring of slots in pageList and the app list in
 * secondaryList, which pagerState shows or hides. It also covers dragging apps between the two,
 * home and back, and package broadcasts. setUp installs the phone's apps and a Notes app before
 * the launcher starts, so Notes is already in the list when it is first built. The ring is stored
 * in the "ringlistdb" database, and ringLabelInDb reads that database directly to check that a
 * change was saved, apart from anything the launcher holds in memory.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import engine.Engine;
import engine.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        Start.installPhoneApps();
        Start.install("com.example.notes", "com.example.notes.Notes", "Notes", new Intent("com.example.NOTES"));
        launcher = Host.start().get();
    }

    /**
     * The tests find rows with indexOf on these titles, so no list position is hard-coded and
     * inserted apps can't shift them.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> row : Engine.rows(launcher.secondaryList)) titles.add((String) row.get("appTitle"));
        return titles;
    }

    private String ringLabelInDb(int slot) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("ringlistdb").getPath(), null, 0);
        // Ring rows are stored with _id equal to slot + 1, so slot 12 is the row with _id 13. The
        // result of moveToFirst isn't checked, so the row must exist.
        Cursor c = db.rawQuery("select iconLabel from ringlist where _id = ?", new String[] {String.valueOf(slot + 1)});
        c.moveToFirst();
        String label = c.getString(0);
        c.close();
        db.close();
        return label;
    }

    @Test
    public void selectingASlotStartsItsPaneAndDeactivatesTheOldOne() {
        Engine.select(launcher.pageList, 2);
        Activity current = launcher.activityManager.getCurrentActivity();
        // Slot 2 shows the Contacts pane, and the garleto.embeddedKey extra of its intent carries
        // the same name.
        assertEquals("Contacts", current.getLocalClassName());
        assertEquals("Contacts", current.getIntent().getStringExtra("garleto.embeddedKey"));
        // The Home pane stays in the cache when it is left; only its visible state turns false,
        // and selecting slot 0 turns it back on.
        assertEquals(false, Engine.state(launcher.cache.get("Home"), "visible"));
        Engine.select(launcher.pageList, 0);
        assertEquals("Home", launcher.activityManager.getCurrentActivity().getLocalClassName());
        assertEquals(true, Engine.state(launcher.cache.get("Home"), "visible"));
    }

    @Test
    public void tappingASlotLaunchesItsAppOrItsPageAfterTheFacebookConfirmation() {
        Engine.tap(launcher.pageList, 1);
        // Slot 1 starts the dialer as a launcher would, with CATEGORY_LAUNCHER. Slot 4 opens a web
        // address instead.
        Intent dialer = Host.started();
        assertEquals(new ComponentName("com.android.dialer", "com.android.dialer.Dialer"), dialer.getComponent());
        assertTrue(dialer.hasCategory(Intent.CATEGORY_LAUNCHER));

        Engine.tap(launcher.pageList, 4);
        assertEquals(Uri.parse("http://mobile.twitter.com/"), Host.started().getData());

        Engine.tap(launcher.pageList, 3);
        // Slot 3 starts nothing at first and shows a "Facebook" confirmation; the page opens only
        // after the positive button.
        assertNull(Host.started());
        assertEquals("Facebook", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("http://www.facebook.com/"), Host.started().getData());
    }

    @Test
    public void theAppListPaneListsAppsAndServicesByTitleAndATapLaunches() {
        // Value 0 of pagerState shows the app list and 1 hides it.
        Engine.setValue(launcher.pagerState, 0);
        assertEquals(true, Engine.state(launcher.secondaryList, "visible"));
        // Titles are expected in alphabetical order ignoring case: "mixi" falls between
        // "Messaging" and "Music", and the installed Notes between "NFLifeScreen" and "Phone".
        assertEquals(List.of("Browser", "Calendar", "Contacts", "Evernote", "Facebook", "Messaging", "mixi", "Music",
                "NFLifeScreen", "Notes", "Phone", "RSS", "Settings", "Twitter"), titles());
        Engine.tap(launcher.secondaryList, titles().indexOf("Notes"));
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Notes"), Host.started().getComponent());
        Engine.setValue(launcher.pagerState, 1);
        assertEquals(false, Engine.state(launcher.secondaryList, "visible"));
    }

    @Test
    public void draggingAnAppOntoTheRingFillsASlotAndTheRingKeepsItAfterARestart() throws Exception {
        int notes = titles().indexOf("Notes");
        // Dropped onto slot 12.
        Engine.drag(launcher.secondaryList, notes);
        // A drag names its source first and its target second; pressing secondaryButton drops the
        // app on slot 12.
        Engine.drag(launcher.pageList, 12);
        Engine.press(launcher.secondaryButton);
        assertEquals("Notes", Engine.rows(launcher.pageList).get(12).get("iconLabel"));
        // Dropped anywhere else on the ring: the first empty slot.
        Engine.drag(launcher.secondaryList, titles().indexOf("Notes"));
        Engine.press(launcher.secondaryButton);
        // Notes is already on the ring, so the second drop shows a "Duplicate" dialog instead of
        // filling another slot.
        assertEquals("Duplicate", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        Engine.drag(launcher.secondaryList, titles().indexOf("Phone"));
        Engine.drag(launcher.pageList, 1);
        // Pressing primaryButton after these two drags is expected to leave slot 1 empty.
        Engine.press(launcher.primaryButton);
        assertEquals("empty", Engine.rows(launcher.pageList).get(1).get("style"));
        Engine.drag(launcher.secondaryList, titles().indexOf("Phone"));
        Engine.press(launcher.secondaryButton);
        // Phone fills slot 1 because the step before just emptied it.
        assertEquals("Phone", Engine.rows(launcher.pageList).get(1).get("iconLabel"));
        // The database is checked before the restart to show that the drop was saved right away.
        assertEquals("Notes", ringLabelInDb(12));

        // newProcess clears the launcher's static ringDb, so the labels seen after the restart can
        // only come from the stored database.
        Host.newProcess();
        launcher = Host.start().get();
        assertEquals("Notes", Engine.rows(launcher.pageList).get(12).get("iconLabel"));
        assertEquals("Phone", Engine.rows(launcher.pageList).get(1).get("iconLabel"));
    }

    @Test
    public void anAppDroppedOnAServiceSlotTakesItsPlaceAndTheServiceCanBeDroppedElsewhere() throws Exception {
        Engine.drag(launcher.secondaryList, titles().indexOf("Notes"));
        Engine.drag(launcher.pageList, 4);
        Engine.press(launcher.secondaryButton);
        Map<String, Object> slot = Engine.rows(launcher.pageList).get(4);
        assertEquals("Notes", slot.get("iconLabel"));
        // An app dropped on a service slot clears that slot's service fields to empty strings.
        // Selecting slot 4 then shows the Home pane.
        assertEquals("", slot.get("activityName"));
        assertEquals("", slot.get("launchIntent"));
        assertEquals("", slot.get("urlname"));
        assertEquals("Home", Host.<Activity>pane(launcher, 4).getLocalClassName());
        Engine.drag(launcher.secondaryList, titles().indexOf("Twitter"));
        Engine.press(launcher.secondaryButton);
        // Twitter, no longer on the ring, can be dropped again and lands on slot 11, the free slot
        // the test expects.
        assertEquals("Twitter", Engine.rows(launcher.pageList).get(11).get("iconLabel"));
    }

    @Test
    public void draggingASlotOffTheRingEmptiesIt() {
        Engine.drag(launcher.pageList, 7);
        Engine.drag(launcher.secondaryList, 0);
        Engine.press(launcher.primaryButton);
        Map<String, Object> slot = Engine.rows(launcher.pageList).get(7);
        assertEquals("empty", slot.get("style"));
        // An emptied slot still names "Home" as its activity, and the saved label is an empty
        // string.
        assertEquals("Home", slot.get("activityName"));
        assertEquals("", ringLabelInDb(7));
    }

    @Test
    public void homeReturnsToTheOverviewAndBackThenFocusesTheMiddleSlot() {
        Engine.select(launcher.pageList, 5);
        Engine.setValue(launcher.pagerState, 0);
        // ACTION_MAIN delivered to onNewIntent is expected to select slot 0, set pagerState to 1
        // and show the Home pane.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(0, Engine.selection(launcher.pageList));
        assertEquals(1, launcher.pagerState.getValue());
        assertEquals("Home", launcher.activityManager.getCurrentActivity().getLocalClassName());
        // Back from there must not finish the launcher; it moves focus to ring entry "8".
        launcher.onBackPressed();
        assertTrue(launcher.pageList.getFocus() != null);
        assertEquals("8", new garleto.ListPath(launcher.pageList.getFocus()).toString());
        assertTrue(!launcher.isFinishing());
    }

    @Test
    public void anInstalledAppJoinsTheListInOrderAndARemovedOneLeavesListAndRing() {
        Start.install("com.example.aardvark", "com.example.aardvark.Main", "Aardvark", new Intent("com.example.A"));
        // Each install is followed by its PACKAGE_ADDED broadcast, since the launcher learns of
        // new apps from the broadcast.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.aardvark")));
        Start.install("com.example.zebra", "com.example.zebra.Main", "Zebra", new Intent("com.example.Z"));
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.zebra")));
        Start.install("com.example.map", "com.example.map.Main", "Maps", new Intent("com.example.M"));
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.map")));
        Host.idle();
        List<String> titles = titles();
        assertEquals("Aardvark", titles.get(0));
        assertEquals("Zebra", titles.get(titles.size() - 1));
        // Maps sorts right after Facebook and before Messaging.
        assertEquals(titles.indexOf("Facebook") + 1, titles.indexOf("Maps"));

        // An update removes and adds the app again, marked as replacing.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.android.dialer")).putExtra(Intent.EXTRA_REPLACING, true));
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.android.dialer")).putExtra(Intent.EXTRA_REPLACING, true));
        Host.idle();
        assertEquals("Phone", Engine.rows(launcher.pageList).get(1).get("iconLabel"));
        assertEquals(titles.size(), titles().size());

        // A plain removal, without the replacing flag, empties slot 1 and drops Phone from the
        // list.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.android.dialer")));
        Host.idle();
        assertEquals("empty", Engine.rows(launcher.pageList).get(1).get("style"));
        assertTrue(!titles().contains("Phone"));
    }
}
