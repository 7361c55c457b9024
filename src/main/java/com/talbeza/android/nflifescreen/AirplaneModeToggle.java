/*
 * Flips the system airplane-mode setting on each tap of its toggle. After a short vibration it
 * disables the shared airplane toggle, writes the opposite value to
 * Settings.System.AIRPLANE_MODE_ON and broadcasts ACTION_AIRPLANE_MODE_CHANGED with the new state
 * in the "state" extra.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.os.Vibrator;

final class AirplaneModeToggle implements garleto.ToggleListener {
    final SystemSettings settings;

    AirplaneModeToggle(SystemSettings _settings) {
        super();
        settings = _settings;
    }

    @Override
    public void onToggle() {
        // Vibrator pattern: wait 0 ms, vibrate 1 ms, pause 40 ms, vibrate 41 ms; repeat index -1
        // plays it once.
        long[] vPattern = { 0, 1, 40, 41 };
        Vibrator vibrator = (Vibrator)settings.getSystemService("vibrator");
        vibrator.vibrate(vPattern, -1);

        // SystemStateReceiver re-enables the toggle when the airplane-mode broadcast arrives, so
        // taps are ignored until the change is reported.
        settings.airplaneModeToggle.setEnabled(false);
        if (android.provider.Settings.System.getInt(settings.getContentResolver(),
                android.provider.Settings.System.AIRPLANE_MODE_ON, 0) != 0) {
            android.provider.Settings.System.putInt(settings.getContentResolver(),
                    android.provider.Settings.System.AIRPLANE_MODE_ON, 0);
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.putExtra("state", false);
            settings.sendBroadcast(intent);
        } else {
            android.provider.Settings.System.putInt(settings.getContentResolver(),
                    android.provider.Settings.System.AIRPLANE_MODE_ON, 1);
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.putExtra("state", true);
            settings.sendBroadcast(intent);
        }
    }
}
