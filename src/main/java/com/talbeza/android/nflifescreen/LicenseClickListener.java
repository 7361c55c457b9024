/*
 * Licence row click handler for the Help screen. It opens the OSSLicense activity with an explicit
 * intent and reports the click as handled.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.preference.Preference;

/**
 * Help › open-source licence: shows license.txt.
 */
final class LicenseClickListener implements Preference.OnPreferenceClickListener {
	final Help help;

	LicenseClickListener(Help help) {
		this.help = help;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// The intent names the class directly, so no resolution step or ActivityNotFoundException
		// handling is involved.
		help.startActivity(new Intent(help, OSSLicense.class));
		return true;
	}
}
