/*
 * The program's start under Robolectric, the Android host: a 480x800 device with a dialer,
 * contacts, music, calendar, settings, browser and messaging app installed. It starts the
 * launcher, lets its startup finish, accepts the EULA and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package engine;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.talbeza.android.nflifescreen.NFLifeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Installs an app whose activity answers the intent, as a phone's own apps would. */
    public static void install(String pkg, String cls, String label, Intent intent) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, cls);
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(intent.getAction());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (intent.getType() != null) {
            try {
                filter.addDataType(intent.getType());
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalArgumentException(e);
            }
        }
        if (intent.getData() != null) filter.addDataScheme(intent.getData().getScheme());
        pm.addIntentFilterForActivity(component, filter);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(component, launcher);
        pm.getInternalMutablePackageInfo(pkg).applicationInfo.nonLocalizedLabel = label;
    }

    /** The phone's own apps that the ring's default slots look for. */
    public static void installPhoneApps() {
        install("com.android.dialer", "com.android.dialer.Dialer", "Phone", new Intent(Intent.ACTION_DIAL));
        install("com.android.contacts", "com.android.contacts.People", "Contacts", new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
        install("com.android.music", "com.android.music.Player", "Music", new Intent("android.intent.action.MUSIC_PLAYER"));
        install("com.android.calendar", "com.android.calendar.Event", "Calendar", new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.item/event"));
        install("com.android.settings", "com.android.settings.Settings", "Settings", new Intent(Settings.ACTION_SETTINGS));
        install("com.android.browser", "com.android.browser.Browser", "Browser", new Intent(Intent.ACTION_VIEW, Uri.parse("http:")));
        install("com.android.mms", "com.android.mms.Conversations", "Messaging", new Intent(Intent.ACTION_VIEW).setType("vnd.android-dir/mms-sms"));
    }

    /** Starts the launcher and runs its startup to the end, the EULA still open. */
    public static ActivityController<NFLifeScreenActivity> start() throws InterruptedException {
        ActivityController<NFLifeScreenActivity> controller = Robolectric.buildActivity(NFLifeScreenActivity.class).setup();
        for (int i = 0; i < 200 && !Engine.dump().contains("form main.cdf"); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void run() throws Exception {
        installPhoneApps();
        start();
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + shadowOf(eula).getTitle());
        eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.print(Engine.dump());
    }
}
