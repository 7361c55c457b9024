/*
 * Robolectric tests for the launcher's contacts and call-log panes. Each test feeds rows into fake
 * device providers and checks the rows each pane builds through Engine. They also check the
 * intents that row taps and call-button presses start, as reported by Host.started. A final test
 * destroys the launcher and checks that panes release their observers and receivers.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.Map;

import engine.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsCallLogTest {
    ActivityController<NFLifeScreenActivity> controller;
    NFLifeScreenActivity launcher;
    DeviceProvider contacts;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a fresh launcher activity and the same empty contacts provider.
        controller = Host.startLauncher();
        launcher = controller.get();
        contacts = DeviceProvider.at("com.android.contacts")
            .table("contacts_strequent", "_id integer, display_name text, has_phone_number text, starred integer")
            .table("data_phones", "contact_id integer, data1 text")
            .table("data_emails", "contact_id integer, data1 text")
            .table("raw_contacts", "contact_id integer, dirty integer")
            .table("phone_lookup", "key text, display_name text, _id integer");
    }

    @Test
    public void contactsListsFavouritesWithTheirNumberOrMailAndTheRowsAct() {
        // Alice has a phone number and is starred; Bob has only an e-mail; Zed Quiet has neither.
        contacts.row("contacts_strequent", "_id", 1, "display_name", "Alice", "has_phone_number", "1", "starred", 1)
            .row("data_phones", "contact_id", 1, "data1", "555-0101")
            .row("contacts_strequent", "_id", 2, "display_name", "Bob", "has_phone_number", "0", "starred", 0)
            .row("data_emails", "contact_id", 2, "data1", "bob@example.com")
            .row("contacts_strequent", "_id", 3, "display_name", "Zed Quiet", "has_phone_number", "0", "starred", 0);
        // The pane at index 2 is the Contacts pane.
        Contacts pane = Host.pane(launcher, 2);
        List<Map<String, Object>> rows = Engine.rows(pane.contactsList);
        // Two fixed rows, "Phone" and "My number", come before the three contacts, which gives 5.
        assertEquals(5, rows.size());
        assertEquals("Phone", rows.get(0).get("contactName"));
        assertEquals("My number", rows.get(1).get("contactName"));
        assertEquals("Alice", rows.get(2).get("contactName"));
        assertEquals("555-0101", rows.get(2).get("number"));
        assertEquals("Call", rows.get(2).get("buttonText"));
        // The favourite marker refers to an icon the pane wrote into the app's files directory,
        // checked on the next line.
        assertEquals("file:contactsFavIcon.png", rows.get(2).get("favorite"));
        assertTrue(new java.io.File(launcher.getFilesDir(), "contactsFavIcon.png").exists());
        // With no phone number, Bob's row shows his e-mail and the button text changes to "Mail".
        assertEquals("bob@example.com", rows.get(3).get("number"));
        assertEquals("Mail", rows.get(3).get("buttonText"));

        // Tapping a contact row opens that contact's URI, built from its _id.
        Engine.tap(pane.contactsList, 2);
        assertEquals(Uri.parse("content://com.android.contacts/contacts/1"), Host.started().getData());
        // callButton is private, so it is read by reflection.
        Engine.press((garleto.Button) org.robolectric.util.ReflectionHelpers.getField(pane, "callButton"));
        assertEquals(Uri.parse("tel://555-0101"), Host.started().getData());
        // Selecting a row, unlike tapping it, only moves the focus; the button then acts on that
        // row.
        Engine.select(pane.contactsList, 3);
        Engine.press((garleto.Button) org.robolectric.util.ReflectionHelpers.getField(pane, "callButton"));
        Intent mail = Host.started();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("bob@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The fixed "Phone" row opens the dialler.
        Engine.tap(pane.contactsList, 0);
        assertEquals(Intent.ACTION_DIAL, Host.started().getAction());
        // Zed Quiet has no number or e-mail, so pressing the button starts nothing.
        Engine.select(pane.contactsList, 4);
        Engine.press((garleto.Button) org.robolectric.util.ReflectionHelpers.getField(pane, "callButton"));
        assertNull(Host.started());
    }

    @Test
    public void withNoFavouritesContactsSaysSo() {
        Contacts pane = Host.pane(launcher, 2);
        List<Map<String, Object>> rows = Engine.rows(pane.contactsList);
        // With no favourites, the two fixed rows are followed by one placeholder row.
        assertEquals(3, rows.size());
        assertEquals("No favorite contacts", rows.get(2).get("contactName"));
    }

    @Test
    public void theCallLogListsTheNewestCallsAndTheRowsAct() {
        DeviceProvider calls = DeviceProvider.at("call_log")
            .table("calls", "key text, _id integer, name text, numbertype integer, date integer, duration integer, number text, type integer")
            .row("calls", "key", "7", "_id", 7, "name", "Alice", "numbertype", 2, "date", 2000L, "duration", 30, "number", "555-0101", "type", Calls.INCOMING_TYPE)
            .row("calls", "key", "8", "_id", 8, "name", null, "numbertype", 0, "date", 3000L, "duration", 0, "number", "555-0199", "type", Calls.MISSED_TYPE);
        // The lookup key is the number, so the provider resolves Alice's name from 555-0101.
        contacts.row("phone_lookup", "key", "555-0101", "display_name", "Alice", "_id", 1);
        CallLog pane = Host.pane(launcher, 1);
        List<Map<String, Object>> rows = Engine.rows(pane.callLogList);
        // Two fixed rows come first. The calls follow newest first by date, so the 3000 call comes
        // before the 2000 one.
        assertEquals(4, rows.size());
        assertEquals("Phone", rows.get(0).get("contactName"));
        assertEquals("Contacts", rows.get(1).get("contactName"));
        // The unnamed call is listed under its number and shows the missed-call icon.
        assertEquals("555-0199", rows.get(2).get("contactName"));
        assertEquals("file:missedcall.png", rows.get(2).get("type"));
        assertEquals("Alice", rows.get(3).get("contactName"));
        // Only the suffix is checked, because the number column may carry text before the number.
        assertTrue(((String) rows.get(3).get("number")).endsWith("555-0101"));
        assertEquals("Call", Engine.state((garleto.Button) org.robolectric.util.ReflectionHelpers.getField(pane, "callButton"), "text"));

        // Tapping a call row opens that call's entry by _id.
        Engine.tap(pane.callLogList, 3);
        assertEquals(Uri.parse("content://call_log/calls/7"), Host.started().getData());
        // The fixed "Contacts" row opens the contacts directory.
        Engine.tap(pane.callLogList, 1);
        assertEquals(Uri.parse("content://com.android.contacts/contacts"), Host.started().getData());
        pane.callLogList.focusPath(new garleto.ListPath(3));
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the first press shows that the pane survives it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Engine.press((garleto.Button) org.robolectric.util.ReflectionHelpers.getField(pane, "callButton"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // With checking off, the press records a CALL intent to the focused row's number.
        Engine.press((garleto.Button) org.robolectric.util.ReflectionHelpers.getField(pane, "callButton"));
        Intent call = Host.started();
        assertEquals("android.intent.action.CALL", call.getAction());
        assertEquals(Uri.parse("tel://555-0101"), call.getData());
    }

    @Test
    public void destroyedPanesStopObservingTheirProvidersAndBroadcasts() {
        // The panes are created first so that they register their observers and receivers before
        // destroy.
        Host.pane(launcher, 1);
        Host.pane(launcher, 2);
        Host.pane(launcher, 8);
        controller.destroy();
        // After destroy, no observer may remain on the call log or on the strequent contacts URI.
        assertTrue(shadowOf(launcher.getContentResolver()).getContentObservers(Calls.CONTENT_URI).isEmpty());
        assertTrue(shadowOf(launcher.getContentResolver()).getContentObservers(ContactsContract.Contacts.CONTENT_STREQUENT_URI).isEmpty());
        // No SystemStateReceiver may still be registered with the application.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(receiver.broadcastReceiver instanceof SystemStateReceiver);
        }
    }
}
