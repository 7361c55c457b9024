/*
 * Help screen built from the R.xml.help preference resource. Four entries get click listeners that
 * receive this activity, and the appversion entry shows the installed package's versionName
 * followed by AppConstants.appId in parentheses.
 */
package com.talbeza.android.nflifescreen;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Help extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.help);

        findPreference("help_about").setOnPreferenceClickListener(new AboutClickListener(this));
        findPreference("help_faq").setOnPreferenceClickListener(new FaqClickListener(this));
        findPreference("help_contact_us").setOnPreferenceClickListener(new ContactUsClickListener(this));
        findPreference("oss").setOnPreferenceClickListener(new LicenseClickListener(this));

        // The unknown text stays as the version when the package lookup throws
        // NameNotFoundException.
        String versionName = getResources().getString(R.string.unknown);
        PackageManager pkgManager = getPackageManager();

        try {
            versionName = pkgManager.getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        Preference version = findPreference("appversion");
        version.setSummary(versionName + " (" + AppConstants.appId + ")");
    }

}
