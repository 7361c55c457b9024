/*
 * ACTION_SENDTO with a mailto URI is answered only by mail apps; when none is installed nothing
 * happens, and the click is still reported as handled by returning true.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Help › Contact us: writes a mail to the support address.
 */
final class ContactUsClickListener implements Preference.OnPreferenceClickListener {
	final Help help;

	ContactUsClickListener(Help help) {
		this.help = help;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		try {
			help.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + help.getString(R.string.help_contact_us_address))));
		} catch (ActivityNotFoundException e) {
			// no app answers; ignored
		}
		return true;
	}
}
