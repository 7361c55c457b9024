/*
 * Keeps the quick-settings toggles in step with system broadcasts. Each branch matches one action
 * (airplane mode, Bluetooth state, Wi-Fi state or ringer mode), reads the current value from the
 * system rather than from the intent, and sets the matching toggle's selected and enabled state.
 * The toggle handlers disable their control on a tap, and these branches re-enable it once the
 * change is reported; transitional states keep it disabled.
 */
package com.talbeza.android.nflifescreen;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

final class SystemStateReceiver extends BroadcastReceiver {
    final SystemSettings settings;

    SystemStateReceiver(SystemSettings _settings) {
        super();
        settings = _settings;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            // Re-enabled whichever way the mode went, which ends the lock set by the airplane
            // toggle.
            settings.airplaneModeToggle.setEnabled(true);
            if (android.provider.Settings.System.getInt(settings.getContentResolver(),
                android.provider.Settings.System.AIRPLANE_MODE_ON, 0) != 0) {
                settings.airplaneModeToggle.setSelected(true);

                // While airplane mode is on, the Bluetooth toggle is shown off and locked.
                settings.bluetoothToggle.setSelected(false);
                settings.bluetoothToggle.setEnabled(false);
            } else {
                settings.airplaneModeToggle.setSelected(false);

                // Only unlocked here; its selected state waits for the next Bluetooth broadcast.
                settings.bluetoothToggle.setEnabled(true);
            }
        } else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            int state = settings.bluetoothAdapter.getState();
            // A settled on or off state with airplane mode off unlocks the toggle and shows the
            // state; for example, STATE_ON gives enabled and selected.
            if (((state == BluetoothAdapter.STATE_ON) ||
                (state == BluetoothAdapter.STATE_OFF)) && 
                (android.provider.Settings.System.getInt(settings.getContentResolver(),
                    android.provider.Settings.System.AIRPLANE_MODE_ON, 0) == 0)) {
                settings.bluetoothToggle.setEnabled(true);
                if (state == BluetoothAdapter.STATE_ON) {
                    settings.bluetoothToggle.setSelected(true);
                } else {
                    settings.bluetoothToggle.setSelected(false);
                }
            } else {
                // Otherwise the toggle is locked. STATE_TURNING_ON already shows it as selected,
                // while turning off, or any state during airplane mode, shows it as unselected.
                if (state == BluetoothAdapter.STATE_TURNING_ON) {
                    settings.bluetoothToggle.setSelected(true);
                } else {
                    settings.bluetoothToggle.setSelected(false);
                }
                settings.bluetoothToggle.setEnabled(false);
            }
        } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // Other Wi-Fi states, such as unknown, match no case and leave the toggle unchanged.
            switch (settings.wifiManager.getWifiState()) {
            case WifiManager.WIFI_STATE_ENABLED:
                settings.wifiToggle.setEnabled(true);
                settings.wifiToggle.setSelected(true);
                break;
            // Transitional states lock the toggle but already show the state it is heading to.
            case WifiManager.WIFI_STATE_ENABLING:
                settings.wifiToggle.setSelected(true);
                settings.wifiToggle.setEnabled(false);
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                settings.wifiToggle.setSelected(false);
                settings.wifiToggle.setEnabled(false);
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                settings.wifiToggle.setEnabled(true);
                settings.wifiToggle.setSelected(false);
                break;
            }
        } else if (intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
            settings.silentModeToggle.setEnabled(true);
            // Both vibrate and silent show the toggle as selected.
            if (settings.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                settings.silentModeToggle.setSelected(false);
            } else {
                settings.silentModeToggle.setSelected(true);
            }

        }
    }
}
