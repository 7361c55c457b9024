package com.talbeza.android.nflifescreen;

import android.os.Vibrator;

final class BluetoothToggle implements garleto.ToggleListener {
    final SystemSettings settings;

    BluetoothToggle(SystemSettings _settings) {
        super();
        settings = _settings;
    }

    @Override
    public void onToggle() {
        // Taps do nothing without Bluetooth or while airplane mode is on. The receiver keeps this
        // toggle locked in that state as well.
        if (settings.bluetoothAdapter != null && android.provider.Settings.System.getInt(settings.getContentResolver(),
                android.provider.Settings.System.AIRPLANE_MODE_ON, 0) == 0) {
            long[] vPattern = { 0, 1, 40, 41 };
            Vibrator vibrator = (Vibrator)settings.getSystemService("vibrator");
            vibrator.vibrate(vPattern, -1);

            // SystemStateReceiver unlocks it once the adapter reports STATE_ON or STATE_OFF.
            settings.bluetoothToggle.setEnabled(false);
            if (settings.bluetoothAdapter.isEnabled()) {
                settings.bluetoothAdapter.disable();
            } else {
                settings.bluetoothAdapter.enable();
            }
        }
    }
}
