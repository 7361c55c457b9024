/*
 * Facebook account settings. After loading the preference XML it wires the delete-account and
 * frequency preferences. It then passes the stored frequency, or the default, to
 * setFrequencySummary.
 */
package com.talbeza.android.nflifescreen;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

public class ScreenPrefFacebook extends ScreenPrefService {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        addPreferencesFromResource(R.xml.screen_settings_facebook);
        
        // Both keys must exist in the XML, since the results are used without a null check.
        Preference deleteAccount = findPreference("SettingsFacebookDeleteAccount");

        deleteAccount.setOnPreferenceClickListener(new FacebookDeleteClickListener(this));

        Preference updateFreq = findPreference("SettingsFacebookUpdateFrequency");

        updateFreq.setOnPreferenceChangeListener(new ServicePrefChangeListener(this));

        String defaultFreq = getResources().getString(R.string.settings_update_frequency_default);

        // The same key that ScreenPref reads to label the Facebook row.
        String frequency = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("SettingsFacebookUpdateFrequency", defaultFreq);

        setFrequencySummary(updateFreq, frequency);
    }
    
}
