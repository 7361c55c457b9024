/*
 * Tests the Messages, System settings, GMail and Documents panes. setUp installs an app that
 * answers ACTION_WIFI_SETTINGS and gives the contacts provider a phone_lookup row linking 555-0101
 * to Alice, so the Messages pane can show a name for a known number and the bare number otherwise.
 * Each test fills the DeviceProvider tables it needs before it opens a pane. Changes made later
 * are announced with notifyChange, and the pane's requery is seen after idle. Toggles are checked
 * against the manager objects the pane holds and against the device broadcasts it listens for.
 */
package com.talbeza.android.nflifescreen;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.File;
import java.util.List;
import java.util.Map;

import engine.Engine;
import engine.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesSettingsTest {
    NFLifeScreenActivity launcher;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        Start.installPhoneApps();
        Start.install("com.example.wifi", "com.example.wifi.Setup", "Wi-Fi", new Intent(Settings.ACTION_WIFI_SETTINGS));
        launcher = Host.start().get();
        DeviceProvider.at("com.android.contacts")
            .table("phone_lookup", "key text, display_name text, _id integer")
            .table("raw_contacts", "contact_id integer, dirty integer")
            .row("phone_lookup", "key", "555-0101", "display_name", "Alice", "_id", 1);
    }

    /**
     * One column list serves both the conversations table and the inbox table, since Messages
     * reads the same columns in either mode.
     */
    private static final String SMS = "_id integer, thread_id text, address text, person text, date integer, body text";

    @Test
    public void messagesListsTheNewestThreadsAndANewMessageRefreshesThePane() {
        DeviceProvider threads = DeviceProvider.at("mms-sms").table("conversations", SMS)
            .row("conversations", "_id", 1, "thread_id", "21", "address", "555-0101", "date", 1000L, "body", "Lunch?")
            .row("conversations", "_id", 2, "thread_id", "22", "address", "555-0199", "date", 2000L, "body", "Your code is 1234");
        MessageActivity pane = Host.pane(launcher, 10);
        List<Map<String, Object>> rows = Host.rows(pane, "list");
        // Two fixed rows come first, then messages newest first. The message from 555-0199, dated
        // 2000, comes before Alice's, dated 1000. 555-0199 has no lookup row, so the bare number
        // is shown.
        assertEquals(4, rows.size());
        assertEquals("Messaging", rows.get(0).get("contactName"));
        assertEquals("New message", rows.get(1).get("contactName"));
        assertEquals("555-0199", rows.get(2).get("contactName"));
        assertEquals("Alice", rows.get(3).get("contactName"));
        assertEquals("Lunch?", rows.get(3).get("content"));

        Engine.tap(Host.list(pane, "list"), 3);
        // Row 3 opens thread 21's conversation. Row 0 opens the messaging app, and row 1 starts a
        // new message by its MIME type.
        assertEquals(Uri.parse("content://mms-sms/conversations/21"), Host.started().getData());
        Engine.tap(Host.list(pane, "list"), 0);
        assertEquals(new ComponentName("com.android.mms", "com.android.mms.Conversations"), Host.started().getComponent());
        Engine.tap(Host.list(pane, "list"), 1);
        assertEquals("vnd.android-dir/mms-sms", Host.started().getType());

        // The new message belongs to thread 21, the same thread as "Lunch?", yet after
        // notifyChange the list grows from 4 rows to 5. Each message is therefore its own row, and
        // the newest, dated 3000, sits at row 2.
        threads.row("conversations", "_id", 3, "thread_id", "21", "address", "555-0101", "date", 3000L, "body", "At noon");
        launcher.getContentResolver().notifyChange(Uri.parse("content://mms-sms/conversations"), null);
        Host.idle();
        rows = Host.rows(pane, "list");
        assertEquals(5, rows.size());
        assertEquals("At noon", rows.get(2).get("content"));
    }

    @Test
    public void withConversationViewOffMessagesListsTheInbox() {
        // The preference is written before the pane is selected, so its first load reads
        // sms/inbox: two fixed rows plus one message.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("IsMessagingConversationView", false).commit();
        DeviceProvider.at("sms").table("inbox", SMS)
            .row("inbox", "_id", 9, "thread_id", "30", "address", "555-0101", "date", 1000L, "body", "Inbox only");
        MessageActivity pane = Host.pane(launcher, 10);
        List<Map<String, Object>> rows = Host.rows(pane, "list");
        assertEquals(3, rows.size());
        assertEquals("Inbox only", rows.get(2).get("content"));
    }

    @Test
    public void systemSettingsListsTheEntriesAndLaunchesOne() {
        SystemSettings pane = Host.pane(launcher, 8);
        List<Map<String, Object>> rows = Host.rows(pane, "list");
        // The rows are expected in the order silent mode, Wi-Fi, airplane mode, each with its own
        // toggle style.
        assertEquals("toggleSilentMode", rows.get(0).get("style"));
        assertEquals("Wi-Fi", rows.get(1).get("name"));
        assertEquals("toggleWifi", rows.get(1).get("style"));
        assertEquals("toggleAirplaneMode", rows.get(2).get("style"));
        assertEquals("On", Engine.state(pane.wifiToggle, "selectedText"));
        Engine.tap(Host.list(pane, "list"), 1);
        // The Wi-Fi row launches the app that setUp installed for ACTION_WIFI_SETTINGS.
        assertEquals(new ComponentName("com.example.wifi", "com.example.wifi.Setup"), Host.started().getComponent());
    }

    @Test
    public void withoutBluetoothSystemSettingsOpensAndItsToggleDoesNothing() {
        // Bluetooth support is turned off before the pane is selected, so the pane is created
        // without it. The toggle must not throw and stays enabled.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        SystemSettings pane = Host.pane(launcher, 8);
        Engine.toggle(pane.bluetoothToggle);
        assertEquals(true, Engine.state(pane.bluetoothToggle, "enabled"));
    }

    @Test
    public void theTogglesChangeTheDeviceAndFollowItsBroadcasts() {
        SystemSettings pane = Host.pane(launcher, 8);
        WifiManager wifi = pane.wifiManager;
        boolean wifiWasOn = wifi.isWifiEnabled();
        // A Wi-Fi toggle changes the device at once but disables itself until
        // WIFI_STATE_CHANGED_ACTION arrives. After that it is enabled again and its selected state
        // follows the device.
        Engine.toggle(pane.wifiToggle);
        assertEquals(!wifiWasOn, wifi.isWifiEnabled());
        assertEquals(false, Engine.state(pane.wifiToggle, "enabled"));
        launcher.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        Host.idle();
        assertEquals(true, Engine.state(pane.wifiToggle, "enabled"));
        assertEquals(wifi.isWifiEnabled(), Engine.state(pane.wifiToggle, "selected"));

        AudioManager audio = pane.audioManager;
        Engine.toggle(pane.silentModeToggle);
        // Silent mode sets the ringer to vibrate, and its toggle shows as selected after the
        // ringer broadcast.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        launcher.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        Host.idle();
        assertEquals(true, Engine.state(pane.silentModeToggle, "selected"));

        Engine.toggle(pane.airplaneModeToggle);
        Host.idle();
        // Turning airplane mode on writes AIRPLANE_MODE_ON as 1 and disables the Bluetooth toggle,
        // and toggling it then leaves the adapter unchanged. Turning airplane mode off enables the
        // toggle again.
        assertEquals(1, Settings.System.getInt(launcher.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0));
        assertEquals(true, Engine.state(pane.airplaneModeToggle, "selected"));
        assertEquals(false, Engine.state(pane.bluetoothToggle, "enabled"));
        boolean btBefore = pane.bluetoothAdapter.isEnabled();
        Engine.toggle(pane.bluetoothToggle);
        assertEquals(btBefore, pane.bluetoothAdapter.isEnabled());
        Engine.toggle(pane.airplaneModeToggle);
        Host.idle();
        assertEquals(0, Settings.System.getInt(launcher.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0));
        assertEquals(true, Engine.state(pane.bluetoothToggle, "enabled"));
        boolean btWasOn = pane.bluetoothAdapter.isEnabled();
        Engine.toggle(pane.bluetoothToggle);
        assertEquals(!btWasOn, pane.bluetoothAdapter.isEnabled());
        launcher.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        Host.idle();
        // The toggle's selected state only follows the adapter once ACTION_STATE_CHANGED has been
        // received.
        assertEquals(!btWasOn, Engine.state(pane.bluetoothToggle, "selected"));
    }

    @Test
    public void gmailListsTheConversationsOfEveryAccountNewestFirst() {
        AccountManager accounts = AccountManager.get(launcher);
        shadowOf(accounts).addAccount(new Account("ann@example.com", "com.google"));
        shadowOf(accounts).addAccount(new Account("bo@example.com", "com.google"));
        // Each conversation's key names its account, and both accounts are listed together: after
        // the New message row come Rent, dated 2000, then Trip, dated 1000.
        DeviceProvider gmailProvider = DeviceProvider.at("gmail-ls").table("conversations", "key text, subject text, _id text, date integer, snippet text, hasAttachments integer, numMessages integer")
            .row("conversations", "key", "ann@example.com", "subject", "Trip", "_id", "c1", "date", 1000L, "snippet", "Tickets", "hasAttachments", 1, "numMessages", 3)
            .row("conversations", "key", "bo@example.com", "subject", "Rent", "_id", "c2", "date", 2000L, "snippet", "Due", "hasAttachments", 0, "numMessages", 1);
        GMail gmail = Robolectric.buildActivity(GMail.class).setup().get();
        List<Map<String, Object>> rows = Host.rows(gmail, "list");
        assertEquals(3, rows.size());
        assertEquals("New message", rows.get(0).get("subject"));
        assertEquals("Rent", rows.get(1).get("subject"));
        assertEquals("Trip", rows.get(2).get("subject"));
        // The message count is shown in parentheses, so 3 becomes "(3)".
        assertEquals("(3)", rows.get(2).get("messageNum"));
        Engine.tap(Host.list(gmail, "list"), 2);
        // A conversation opens at conversations/<account>/<id>.
        assertEquals(Uri.parse("content://gmail-ls/conversations/ann@example.com/c1"), Host.started().getData());

        gmailProvider.row("conversations", "key", "ann@example.com", "subject", "Visa", "_id", "c3", "date", 3000L, "snippet", "Ready", "hasAttachments", 0, "numMessages", 1);
        // The change is announced on the account's own address. Visa, dated 3000 and the newest,
        // becomes row 1 after idle.
        gmail.getContentResolver().notifyChange(Uri.parse("content://gmail-ls/conversations/ann@example.com"), null);
        Host.idle();
        assertEquals("Visa", Host.rows(gmail, "list").get(1).get("subject"));
    }

    @Test
    public void documentsListsRecentFilesThatStillExistNewestFirst() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File old = new File(dir, "old.pdf"), recent = new File(dir, "recent.txt");
        assertTrue(old.createNewFile() && recent.createNewFile());
        // Modification times decide the order, not table order: Old comes first in the table but
        // sorts after Recent.
        old.setLastModified(1000000L);
        recent.setLastModified(2000000L);
        DeviceProvider.at("com.talbeza.android.nflifedocuments.DocViewerContentProvider").table("recent_used", "title text, path text")
            .row("recent_used", "title", "Old", "path", old.getPath())
            .row("recent_used", "title", "Gone", "path", new File(dir, "gone.doc").getPath())
            .row("recent_used", "title", "Recent", "path", recent.getPath());
        Documents documents = Robolectric.buildActivity(Documents.class).setup().get();
        List<Map<String, Object>> rows = Host.rows(documents, "documentList");
        assertEquals(2, rows.size());
        assertEquals("Recent", rows.get(0).get("filename"));
        assertEquals("Old", rows.get(1).get("filename"));
        // The MIME type is expected to follow the ".pdf" extension, and the tap opens the file by
        // its file URI with that type.
        assertEquals("application/pdf", rows.get(1).get("mime"));
        Engine.tap(Host.list(documents, "documentList"), 1);
        Intent open = Host.started();
        assertEquals(Uri.fromFile(old), open.getData());
        assertEquals("application/pdf", open.getType());
    }
}
