/*
 * Evernote account settings. After loading its preference XML it attaches a delete-account click
 * handler and a frequency change listener. It then passes the stored update frequency, or the
 * default, to setFrequencySummary.
 */
package com.talbeza.android.nflifescreen;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

public class ScreenPrefEvernote extends ScreenPrefService {

    /**
     * These keys must match the XML; the frequency key is the same one ScreenPref reads for the
     * Evernote row's summary.
     */
    final String deleteAccountKey = "SettingsEvernoteDeleteAccount";
    final String updateFrequencyKey = "SettingsEvernoteUpdateFrequency";
    final String logTag = "ScreenPrefEvernote";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.screen_settings_evernote);
        
        Preference deleteAccount = findPreference(deleteAccountKey);
        Preference updateFreq = findPreference(updateFrequencyKey);
        
        // If either preference is missing from the XML, nothing is wired and no summary is set.
        if (deleteAccount != null && updateFreq != null) {
            deleteAccount.setOnPreferenceClickListener(new EvernoteDeleteClickListener(this));
            updateFreq.setOnPreferenceChangeListener(new ServicePrefChangeListener(this));
            
            String defaultFreq = getResources().getString(R.string.settings_update_frequency_default);
            String frequency = PreferenceManager.getDefaultSharedPreferences(this).getString(updateFrequencyKey, defaultFreq);

            setFrequencySummary(updateFreq, frequency);
        }
    }
    
}
