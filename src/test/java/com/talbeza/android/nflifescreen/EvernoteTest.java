package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.net.Uri;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        server = EvernoteServer.get();
        server.clear();
        server.account("ann", "secret", "s1");
        launcher = Host.startLauncher().get();
    }

    /** Settings › Evernote, signed out: the account dialog, filled in and signed in with. */
    private ScreenPref signIn(String password) throws Exception {
        ScreenPref pref = Robolectric.buildActivity(ScreenPref.class).setup().get();
        ListView rows = pref.findViewById(R.id.list);
        rows.performItemClick((android.view.View) rows.getAdapter().getItem(8), 8, 8);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.evernote_authdialog_accountbox)).setText("ann");
        ((EditText) dialog.findViewById(R.id.evernote_authdialog_passwordbox)).setText(password);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        Host.waitFor(() -> !EvernoteAuthDialog.getInstance(pref).progressDialog.isShowing());
        return pref;
    }

    private static Evernote paneWithNetwork(NFLifeScreenActivity launcher) {
        Evernote pane = Host.pane(launcher, 5);
        Host.networkUp(pane);
        return pane;
    }

    @Test
    public void aWrongPasswordKeepsTheDialogAndTheRightOneSignsIn() throws Exception {
        signIn("wrong");
        assertFalse(EvernoteAuthDialog.isAuthenticated());
        assertTrue(EvernoteAuthDialog.getInstance(launcher).authDialog.isShowing());

        ScreenPref pref = signIn("secret");
        assertTrue(EvernoteAuthDialog.isAuthenticated());
        ListView rows = pref.findViewById(R.id.list);
        assertEquals("Every hour", ((TextView) ReflectionHelpers.getField(rows.getAdapter().getItem(8), "summaryView")).getText().toString());
    }

    @Test
    public void savedCredentialsSignInSilentlyAndThePaneListsTheNotesWithTheirThumbnails() throws Exception {
        server.note("ann", "g1", "Groceries", 1000, Host.png(2));
        server.note("ann", "g3", "Ideas", 3000, Host.png(3));
        server.note("ann", "g2", "Trip", 2000, Host.png(4));
        signIn("secret");
        Host.newProcess();
        launcher = Host.start().get();
        EvernoteAuthDialog.getInstance(launcher);
        assertFalse(EvernoteAuthDialog.isAuthenticated());

        Evernote pane = paneWithNetwork(launcher);
        Host.waitFor(() -> Host.rows(pane, "list").size() == 3 && "Ideas".equals(Host.rows(pane, "list").get(0).get("notename")));
        List<Map<String, Object>> rows = Host.rows(pane, "list");
        assertEquals("Trip", rows.get(1).get("notename"));
        assertEquals("Groceries", rows.get(2).get("notename"));
        Object placeholder = ReflectionHelpers.getField(pane.contentMgr, "placeholderBitmap");
        Host.waitFor(() -> {
            for (Map<String, Object> row : Host.rows(pane, "list")) if (placeholder.equals(row.get("thumbnail"))) return false;
            return true;
        });
        assertNotEquals(Host.rows(pane, "list").get(0).get("thumbnail"), Host.rows(pane, "list").get(1).get("thumbnail"));

        Engine.tap(pane.list, 1);
        assertEquals(Uri.parse("https://www.evernote.com/Home.action#v=t&n=g2&b=0"), Host.started().getData());
    }

    @Test
    public void anAccountWithNoNotesListsNone() throws Exception {
        signIn("secret");
        Evernote pane = paneWithNetwork(launcher);
        Host.waitFor(() -> Host.rows(pane, "list").isEmpty());
        assertTrue(EvernoteAuthDialog.isAuthenticated());
    }

    @Test
    public void signedOutThePaneOffersToLogInAndSigningOutForgetsTheAccount() throws Exception {
        Evernote pane = paneWithNetwork(launcher);
        assertEquals("Log in", Host.rows(pane, "list").get(0).get("notename"));
        Engine.tap(pane.list, 0);
        assertEquals("evernote", Host.started().getStringExtra("type"));

        signIn("secret");
        ScreenPrefEvernote settings = Robolectric.buildActivity(ScreenPrefEvernote.class).setup().get();
        Preference delete = settings.findPreference("SettingsEvernoteDeleteAccount");
        delete.getOnPreferenceClickListener().onPreferenceClick(delete);
        Host.click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(EvernoteAuthDialog.isAuthenticated());
        assertFalse(EvernoteAuthDialog.isSessionActive());
    }
}
