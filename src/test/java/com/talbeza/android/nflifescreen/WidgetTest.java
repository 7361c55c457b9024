/*
 * Robolectric tests for the launcher activity's home-screen widgets, its menu and its wallpaper
 * handling. Each test starts from a launcher got from Host in setUp, with a fake clock provider
 * registered as installed. addClock drives the menu, answers the system widget picker with a
 * freshly allocated id and returns that id. Widget ids are checked both in the activity's
 * widgetViews slots and in the NFLScreenAppWidgetPref preferences, where each slot index maps to
 * an id. Persistence is checked by calling Host.newProcess(), starting a new launcher and
 * comparing what it restored with what was saved.
 */
package com.talbeza.android.nflifescreen;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;

import engine.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    NFLifeScreenActivity launcher;
    AppWidgetProviderInfo clock = new AppWidgetProviderInfo();
    /**
     * A counter that addClock pre-increments, so the first widget of a test gets id 11, the second
     * 12 and the third 13. JUnit builds a new test instance for every test, so each test starts
     * again from 10.
     */
    int widgetIds = 10;

    @Before
    public void setUp() throws Exception {
        launcher = Host.startLauncher().get();
        clock.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
        clock.minWidth = 200;
        clock.minHeight = 100;
        clock.label = "Clock";
        shadowOf(AppWidgetManager.getInstance(launcher)).addInstalledProvider(clock);
    }

    private int widgetPref(int slot) {
        // Keys are the slot index as a string, so slot 0 is "0". The -1 default is what the
        // asserts read as an empty slot.
        return launcher.getSharedPreferences("NFLScreenAppWidgetPref", Context.MODE_PRIVATE).getInt(String.valueOf(slot), -1);
    }

    /** Menu › Add widget, then the system picker answers with the clock widget. */
    private int addClock() {
        shadowOf(launcher.widgetHost).setAppWidgetIdToAllocate(++widgetIds);
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.choose_widget));
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.getAction());
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(launcher));
        widgets.bindAppWidgetId(id, clock.provider);
        // Stands in for the picker's answer: RESULT_OK with the bound id in the extras, sent to
        // the same request intent.
        shadowOf(launcher).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        Host.idle();
        return id;
    }

    @Test
    public void anAddedWidgetIsPlacedSavedRestoredOnceAndRemoved() throws Exception {
        int id = addClock();
        assertNotNull(launcher.widgetViews[0]);
        assertEquals(id, launcher.widgetViews[0].getAppWidgetId());
        assertEquals(id, widgetPref(0));
        assertEquals(launcher.findViewById(R.id.base_layout), launcher.widgetViews[0].getParent());

        Host.newProcess();
        launcher = Host.start().get();
        assertEquals(1, launcher.countWidgets());
        assertEquals(id, launcher.widgetViews[0].getAppWidgetId());

        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.remove_widget));
        assertNull(launcher.widgetViews[0]);
        assertEquals(-1, widgetPref(0));
    }

    /** Menu › Remove widget, the item checked, then Remove. */
    private void removeThroughTheDialog(int item) {
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.remove_widget));
        // The item index is a position in the dialog's list. Clicking an item only checks it, and
        // the removal happens on the positive button.
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(item);
        Host.click(android.app.AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void widgetsAreRemovedOneByOneTheOneLeftIsCentredAndRestoredOnceAfterRestarts() throws Exception {
        addClock();
        int second = addClock();
        addClock();
        assertEquals(second, launcher.widgetViews[1].getAppWidgetId());
        removeThroughTheDialog(2);
        assertNull(launcher.widgetViews[2]);
        removeThroughTheDialog(0);
        assertEquals(1, launcher.countWidgets());
        assertEquals(second, launcher.widgetViews[0].getAppWidgetId());
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) launcher.widgetViews[0].getLayoutParams();
        assertEquals(RelativeLayout.TRUE, place.getRule(RelativeLayout.CENTER_IN_PARENT));

        // Two restarts in a row must each give exactly one widget, so restoring does not add a
        // copy on every start. Slots 1 and 2 must stay empty in the preferences afterwards.
        for (int start = 0; start < 2; start++) {
            Host.newProcess();
            launcher = Host.start().get();
            assertEquals(1, launcher.countWidgets());
            assertEquals(second, launcher.widgetViews[0].getAppWidgetId());
        }
        assertEquals(-1, widgetPref(1));
        assertEquals(-1, widgetPref(2));
    }

    @Test
    public void aSavedWidgetWhoseAppIsGoneIsDropped() throws Exception {
        // Saves id 99 in slot 0 without ever binding it to a provider. On restart the launcher
        // must drop it and clear the slot back to -1.
        launcher.getSharedPreferences("NFLScreenAppWidgetPref", Context.MODE_PRIVATE).edit().putInt("0", 99).commit();
        Host.newProcess();
        launcher = Host.start().get();
        assertEquals(0, launcher.countWidgets());
        assertEquals(-1, widgetPref(0));
    }

    @Test
    public void widgetsLeaveTheScreenOnTheAppListPane() {
        addClock();
        // Pager value 0 detaches the widgets from the screen, and value 1 attaches them again.
        Engine.setValue(launcher.pagerState, 0);
        assertNull(launcher.widgetViews[0].getParent());
        Engine.setValue(launcher.pagerState, 1);
        assertNotNull(launcher.widgetViews[0].getParent());
    }

    @Test
    public void menuOpensWallpaperSettingsAndHelp() {
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.choose_wallpaper));
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        // The wallpaper item starts a chooser, and the ACTION_SET_WALLPAPER intent travels inside
        // its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        assertEquals(ScreenPref.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        launcher.onOptionsItemSelected(new RoboMenuItem(R.id.help));
        assertEquals(Help.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewSystemWallpaperIsSavedAndShown() throws Exception {
        WallpaperManager.getInstance(launcher).setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The stubbed WallpaperManager only stores the bitmap and broadcasts nothing, so the test
        // sends the change broadcast itself.
        launcher.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Host.idle();
        assertEquals("file:wallpaper1.png", Engine.state(launcher.overlayImage, "image"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wallpaper1.png").exists());
        // A second change with the same bitmap still writes a new numbered file, so wallpaper1.png
        // is followed by wallpaper2.png.
        launcher.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Host.idle();
        assertEquals("file:wallpaper2.png", Engine.state(launcher.overlayImage, "image"));
    }
}
