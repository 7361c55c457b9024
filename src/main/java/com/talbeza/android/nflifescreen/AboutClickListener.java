/*
 * Starts About from the Help screen's own context and returns true, which tells the preference
 * framework the click was handled.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.preference.Preference;

/**
 * Help › About: shows the version screen.
 */
final class AboutClickListener implements Preference.OnPreferenceClickListener {
	final Help help;

	AboutClickListener(Help help) {
		this.help = help;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		help.startActivity(new Intent(help, About.class));
		return true;
	}
}
