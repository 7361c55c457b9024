/*
 * FAQ row click handler for the Help screen. It opens the URL from the help_faq_url string
 * resource with ACTION_VIEW and silently does nothing if no app can view it.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Help › FAQ: opens the FAQ page in a browser.
 */
final class FaqClickListener implements Preference.OnPreferenceClickListener {
	final Help help;

	FaqClickListener(Help help) {
		this.help = help;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		try {
			help.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(help.getString(R.string.help_faq_url))));
		} catch (ActivityNotFoundException e) {
			// no app answers; ignored
		}
		// Returning true tells the preference framework the click was handled, so no default
		// behaviour follows.
		return true;
	}
}
