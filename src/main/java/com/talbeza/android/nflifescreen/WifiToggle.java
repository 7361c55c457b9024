/*
 * Toggles Wi-Fi on each tap. After a short vibration it disables the Wi-Fi toggle and asks
 * WifiManager for the opposite state; SystemStateReceiver re-enables the toggle once Wi-Fi reports
 * enabled or disabled.
 */
package com.talbeza.android.nflifescreen;

import android.os.Vibrator;

final class WifiToggle implements garleto.ToggleListener {
    final SystemSettings settings;

    WifiToggle(SystemSettings _settings) {
        super();
        settings = _settings;
    }

    @Override
    public void onToggle() {
        long[] vPattern = { 0, 1, 40, 41 };
        Vibrator vibrator = (Vibrator)settings.getSystemService("vibrator");
        vibrator.vibrate(vPattern, -1);

        settings.wifiToggle.setEnabled(false);
        if (settings.wifiManager.isWifiEnabled()) {
            settings.wifiManager.setWifiEnabled(false);
        } else {
            settings.wifiManager.setWifiEnabled(true);
        }
    }
}
