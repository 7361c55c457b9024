/*
 * Keeps a service preference's summary in step with its chosen frequency by passing the new value
 * to the screen before accepting it.
 */
package com.talbeza.android.nflifescreen;

import android.preference.Preference;

public final class ServicePrefChangeListener implements Preference.OnPreferenceChangeListener {

    final ScreenPrefService screen;

    protected ServicePrefChangeListener(ScreenPrefService service) {
        screen = service;        
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // The new value is cast to String, and returning true lets the preference store it.
        screen.setFrequencySummary(preference, (String) obj);
        return true;
    }

}
