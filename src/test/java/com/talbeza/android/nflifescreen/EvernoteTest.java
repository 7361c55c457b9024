/*
 * Robolectric tests of Evernote sign-in and the Evernote pane against a fake EvernoteServer.
 * signIn drives the settings dialog. The tests then check authentication state, the stored
 * preferences, note order and thumbnails, and the web intent a tap starts. One test also checks
 * that signing out and signing in as another account lists that account's notes.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.net.Uri;
import android.preference.Preference;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import engine.Engine;
import services.EvernoteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EvernoteTest {
    EvernoteServer server;
    ActivityController<NFLifeScreenActivity> controller;
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        // The server is shared, so it is cleared and given one account ("ann") before each test.
        server = EvernoteServer.get();
        server.clear();
        server.account("ann", "secret", "s1");
        controller = Host.startLauncher();
        launcher = controller.get();
    }

    /** Settings › Evernote, signed out: the account dialog, filled in and signed in with. */
    private ScreenPref signIn(String user, String password) throws Exception {
        // Opens Settings from the menu; row 8 there opens the Evernote account dialog while signed
        // out.
        ScreenPref pref = Host.menu(launcher, R.id.settings, ScreenPref.class);
        Host.tap(pref, 8);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.evernote_authdialog_accountbox)).setText(user);
        ((EditText) dialog.findViewById(R.id.evernote_authdialog_passwordbox)).setText(password);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        // The sign-in runs while a progress dialog shows, so the test waits for it to close before
        // checking the result.
        Host.waitFor(() -> !EvernoteAuthDialog.getInstance(pref).progressDialog.isShowing());
        return pref;
    }

    @Test
    public void aWrongPasswordKeepsTheDialogAndTheRightOneSignsIn() throws Exception {
        // A wrong password must leave the sign-in dialog open and the session unauthenticated.
        signIn("ann", "wrong");
        assertFalse(EvernoteAuthDialog.isAuthenticated());
        assertTrue(EvernoteAuthDialog.getInstance(launcher).authDialog.isShowing());

        ScreenPref pref = signIn("ann", "secret");
        assertTrue(EvernoteAuthDialog.isAuthenticated());
        // After a successful sign-in, the settings row summary reads "Manual".
        assertEquals("Manual", Host.summary(pref, 8));
    }

    @Test
    public void savedCredentialsSignInSilentlyAndThePaneListsTheNotesWithTheirThumbnails() throws Exception {
        // The list order is expected to follow the fourth argument, highest first: Ideas, Trip,
        // Groceries.
        server.note("ann", "g1", "Groceries", 1000, Host.png(2));
        server.note("ann", "g3", "Ideas", 3000, Host.png(3));
        server.note("ann", "g2", "Trip", 2000, Host.png(4));
        signIn("ann", "secret");
        // The password must not appear among the stored sign-in preferences.
        assertFalse(launcher.getSharedPreferences("com.talbeza.android.sharedprefkey.evernote.signininformation", 0).getAll().containsValue("secret"));
        // After a new process, the session starts unauthenticated even though sign-in data was
        // saved.
        Host.newProcess();
        launcher = Host.start().get();
        EvernoteAuthDialog.getInstance(launcher);
        assertFalse(EvernoteAuthDialog.isAuthenticated());

        // Opening the pane with a network signs in from the saved data without a dialog and loads
        // the notes.
        Evernote pane = Host.paneWithNetwork(launcher, 5);
        Host.waitFor(() -> Host.rows(pane, "list").size() == 3 && "Ideas".equals(Host.rows(pane, "list").get(0).get("notename")));
        List<Map<String, Object>> rows = Host.rows(pane, "list");
        assertEquals("Trip", rows.get(1).get("notename"));
        assertEquals("Groceries", rows.get(2).get("notename"));
        // Rows first show the content manager's placeholder bitmap; the wait ends once every row
        // has a real thumbnail.
        Object placeholder = ReflectionHelpers.getField(pane.contentMgr, "placeholderBitmap");
        Host.waitFor(() -> {
            for (Map<String, Object> row : Host.rows(pane, "list")) if (placeholder.equals(row.get("thumbnail"))) return false;
            return true;
        });
        // Rows 0 and 1 were given different Host.png arguments, so their thumbnails must differ.
        assertNotEquals(Host.rows(pane, "list").get(0).get("thumbnail"), Host.rows(pane, "list").get(1).get("thumbnail"));

        Engine.tap(pane.list, 1);
        // Tapping row 1 (Trip, guid g2) opens that note's web address.
        assertEquals(Uri.parse("https://www.evernote.com/Home.action#v=t&n=g2&b=0"), Host.started().getData());
    }

    @Test
    public void anAccountWithNoNotesListsNone() throws Exception {
        signIn("ann", "secret");
        Evernote pane = Host.paneWithNetwork(launcher, 5);
        Host.waitFor(() -> Host.rows(pane, "list").isEmpty());
        assertTrue(EvernoteAuthDialog.isAuthenticated());
    }

    @Test
    public void signedOutThePaneOffersToLogInAndAfterSigningOutAnotherAccountListsItsOwnNotes() throws Exception {
        server.note("ann", "g1", "Groceries", 1000, Host.png(2));
        server.account("bo", "pw", "s2");
        server.note("bo", "g9", "Budget", 500, Host.png(2));
        Evernote pane = Host.paneWithNetwork(launcher, 5);
        // Signed out, the pane shows a single "Log in" row; tapping it opens the settings screen
        // with type "evernote".
        assertEquals("Log in", Host.rows(pane, "list").get(0).get("notename"));
        Engine.tap(pane.list, 0);
        assertEquals("evernote", Host.started().getStringExtra("type"));

        signIn("ann", "secret");
        // Pausing and resuming, then bringing the network up, makes the pane reload after the
        // sign-in.
        controller.pause().resume();
        Host.networkUp(pane);
        Host.waitFor(() -> "Groceries".equals(Host.rows(pane, "list").get(0).get("notename")));
        ScreenPrefEvernote settings = Robolectric.buildActivity(ScreenPrefEvernote.class).setup().get();
        // The delete-account preference is clicked directly, and its confirmation is accepted with
        // the positive button.
        Preference delete = settings.findPreference("SettingsEvernoteDeleteAccount");
        delete.getOnPreferenceClickListener().onPreferenceClick(delete);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        // Deleting the account clears both authentication and the active session.
        assertFalse(EvernoteAuthDialog.isAuthenticated());
        assertFalse(EvernoteAuthDialog.isSessionActive());

        signIn("bo", "pw");
        controller.pause().resume();
        Host.networkUp(pane);
        // After signing in as "bo", the pane must show bo's own note rather than ann's.
        Host.waitFor(() -> "Budget".equals(Host.rows(pane, "list").get(0).get("notename")));
    }
}
