/*
 * Gives every test class a fresh start and a user's-eye view of the launcher. newProcess resets
 * the listed static fields, Engine and DeviceProvider. start runs Start.start and gets the
 * launcher's first-run dialogs out of the way. The other helpers select ring slots, open menus,
 * tap settings rows and read the rows of a pane's list control by reflecting on a named field. The
 * main looper only runs when a helper calls idle, so every helper that posts work idles
 * afterwards. Work on other threads needs waitFor, which polls with short sleeps.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import engine.Engine;
import engine.Start;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host: every test starts as a new process would, with the app's static state cleared, and
 * can start the launcher as a user does.
 */
public final class Host {
    /**
     * Each entry is a class name and one of its static field names. getDeclaredField only sees
     * fields the named class declares itself, so a wrong or inherited name throws and fails setUp.
     */
    private static final String[][] STATICS = {
        {"garleto.Activity", "instance"}, {"garleto.Activity", "filesCopied"},
        {"com.talbeza.android.nflifescreen.NFLifeScreenActivity", "apps"},
        {"com.talbeza.android.nflifescreen.NFLifeScreenActivity", "ringDb"},
        {"com.talbeza.android.nflifescreen.NFLifeScreenActivity", "instance"},
        {"com.talbeza.android.contentmgr.ContentMgrFacebook", "instance"},
        {"com.talbeza.android.contentmgr.ContentMgrMixi", "instance"},
        {"com.talbeza.android.contentmgr.ContentMgrTwitter", "instance"},
        {"com.talbeza.android.contentmgr.ContentMgrEvernote", "instance"},
        {"com.talbeza.android.nflifescreen.EvernoteAuthDialog", "instance"},
        {"com.talbeza.android.nflifescreen.EvernoteAuthDialog", "session"},
        {"com.talbeza.android.nflifescreen.RssDbHelper", "instance"},
        {"com.talbeza.android.nflifescreen.RssDatabase", "dbHelper"},
        {"com.talbeza.android.nflifescreen.Contacts", "dialAppLabel"},
        {"com.talbeza.android.nflifescreen.Contacts", "myPhoneNumber"},
        {"com.talbeza.android.nflifescreen.CallLog", "dialAppLabel"},
        {"com.talbeza.android.nflifescreen.CallLog", "contactsAppLabel"},
        {"com.talbeza.android.nflifescreen.MessageActivity", "mmsPackage"},
        {"com.talbeza.android.force.ServerView", "instance"},
        {"com.talbeza.android.contentmgr.BookmarkProviderHelper", "bookmarksUri"},
        {"com.talbeza.android.contentmgr.BookmarkProviderHelper", "providerAuthority"},
    };

    private Host() {
    }

    public static void newProcess() throws Exception {
        for (String[] s : STATICS) {
            Class<?> c = Class.forName(s[0]);
            // A boolean field is reset to false because a primitive can't hold null. Any other
            // primitive type added to the list would fail here.
            Object cleared = c.getDeclaredField(s[1]).getType() == boolean.class ? (Object) false : null;
            ReflectionHelpers.setStaticField(c, s[1], cleared);
        }
        // firstLaunch is set after the loop so the next launcher start behaves as the app's first
        // start.
        ReflectionHelpers.setStaticField(NFLifeScreenActivity.class, "firstLaunch", true);
        // Engine and DeviceProvider keep their own state between tests, so they are reset together
        // with the app's statics.
        Engine.reset();
        DeviceProvider.reset();
    }

    /** A new process, the phone's apps installed, the launcher started and the EULA agreed to. */
    public static ActivityController<NFLifeScreenActivity> startLauncher() throws Exception {
        newProcess();
        Start.installPhoneApps();
        return start();
    }

    /** Starts the launcher, agrees to the EULA if it asks and puts off adding a widget. */
    public static ActivityController<NFLifeScreenActivity> start() throws Exception {
        ActivityController<NFLifeScreenActivity> launcher = Start.start();
        // The dialog check only passes when a dialog is actually showing. The two clicks must come
        // in this order because each click acts on the latest dialog: the positive button answers
        // the first dialog, and the negative button answers the one that follows it.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            click(AlertDialog.BUTTON_POSITIVE);
            click(AlertDialog.BUTTON_NEGATIVE);
        }
        return launcher;
    }

    /** Selects a ring slot, as a touch does, and returns the pane it shows. */
    @SuppressWarnings("unchecked")
    public static <T> T pane(NFLifeScreenActivity launcher, int slot) {
        Engine.select(launcher.pageList, slot);
        // Selecting a slot posts the pane's start to the main looper; idling first makes
        // getCurrentActivity return the new pane.
        idle();
        // The cast is unchecked, so a caller that asks for the wrong pane type gets a
        // ClassCastException at its own assignment.
        return (T) launcher.activityManager.getCurrentActivity();
    }

    /** Selects a ring slot and the network comes up: the pane it shows. */
    public static <T extends android.app.Activity> T paneWithNetwork(NFLifeScreenActivity launcher, int slot) {
        T pane = pane(launcher, slot);
        networkUp(pane);
        return pane;
    }

    /** Menu › the item: the screen it opens, as the user reaches it. */
    public static <T extends android.app.Activity> T menu(NFLifeScreenActivity launcher, int item, Class<T> screen) {
        launcher.onOptionsItemSelected(new RoboMenuItem(item));
        // The menu item starts its screen by intent. Building the screen from that same intent
        // gives it the extras the app put there.
        return Robolectric.buildActivity(screen, started()).setup().get();
    }

    /** The rows of the settings hub. */
    public static android.widget.ListView rows(ScreenPref pref) {
        return pref.findViewById(R.id.list);
    }

    /** Taps a row of the settings hub. */
    public static void tap(ScreenPref pref, int row) {
        // The adapter's item is cast to a View, so every row of the hub's adapter must be a view.
        // Its position doubles as the id.
        rows(pref).performItemClick((android.view.View) rows(pref).getAdapter().getItem(row), row, row);
    }

    /** The summary that a row of the settings hub shows. */
    public static String summary(ScreenPref pref, int row) {
        // The summary text is read from the row's "summaryView" field, as the hub shows it.
        return ((android.widget.TextView) ReflectionHelpers.getField(rows(pref).getAdapter().getItem(row), "summaryView")).getText().toString();
    }

    /** Settings › a service's row, signed out (Facebook asks first): the user agrees on its sign-in page. */
    public static ScreenPref signIn(NFLifeScreenActivity launcher, int row) throws java.io.IOException {
        ScreenPref pref = menu(launcher, R.id.settings, ScreenPref.class);
        tap(pref, row);
        // When the tap opened no sign-in dialog, a confirmation is showing; accepting it is
        // expected to create pref.dialog, which must then be an AuthDialog.
        if (pref.dialog == null) {
            click(AlertDialog.BUTTON_POSITIVE);
        }
        signIn((AuthDialog) pref.dialog);
        // The dialog must have closed once its web client handled the redirect; if it is still
        // showing, the sign-in failed.
        org.junit.Assert.assertFalse(pref.dialog.isShowing());
        return pref;
    }

    /** The rows a pane's list control shows; field names the control in the pane. */
    public static java.util.List<java.util.Map<String, Object>> rows(Object pane, String field) {
        return Engine.rows(list(pane, field));
    }

    /** A pane's list control; field names it in the pane. */
    public static garleto.List list(Object pane, String field) {
        return ReflectionHelpers.getField(pane, field);
    }

    /** The activity the app started last, if any. */
    public static android.content.Intent started() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * What the sign-in dialog's browser does: loads its page, where the user agrees, and follows
     * the service's redirect back to the app, which the dialog's web client catches.
     */
    public static void signIn(AuthDialog dialog) throws java.io.IOException {
        android.webkit.WebView web = ReflectionHelpers.getField(dialog, "webView");
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are turned off so that the response's Location header can be read, just as a
        // browser would see it, and handed to the web client. A response without that header
        // passes null on.
        page.setInstanceFollowRedirects(false);
        page.getResponseCode();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
        idle();
    }

    /** The network comes up, as the phone announces it. */
    public static void networkUp(android.app.Activity pane) {
        // The pane's receivers run on the main looper, so the broadcast only takes effect after
        // idle.
        pane.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** A square PNG image of the given size. */
    public static byte[] png(int size) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // The bitmap is newly created and never drawn on, so only its size varies between calls.
        android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Presses a button of the dialog on top and lets the main thread run. */
    public static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    public static void idle() {
        // This runs only tasks queued on the main looper. Anything done on the app's worker
        // threads needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread and the app's worker threads run until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 250 tries of 20 ms each, about five seconds. The condition is checked before the
        // first sleep, so one that already holds costs no wait. The assert below checks the
        // condition again so that a timeout fails with "timed out".
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }
}
