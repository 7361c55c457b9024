/*
 * Switches the ringer between normal and vibrate on each tap. After a short vibration it disables
 * the silent-mode toggle and sets the opposite mode.
 */
package com.talbeza.android.nflifescreen;

import android.media.AudioManager;
import android.os.Vibrator;

final class RingerModeToggle implements garleto.ToggleListener {
    final SystemSettings settings;

    RingerModeToggle(SystemSettings _settings) {
        super();
        settings = _settings;
    }

    @Override
    public void onToggle() {
        long[] vPattern = { 0, 1, 40, 41 };
        Vibrator vibrator = (Vibrator)settings.getSystemService("vibrator");
        vibrator.vibrate(vPattern, -1);

        // SystemStateReceiver re-enables the toggle when the ringer-mode broadcast arrives.
        settings.silentModeToggle.setEnabled(false);
        // Any mode other than normal, including silent, switches to normal.
        if (settings.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            settings.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        } else {
            settings.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }
}
