/*
 * commit writes the flag synchronously before the prompt appears, so the agreement is already
 * stored if the app is killed at that point. The application context reads the same default
 * preferences as the activity.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

/**
 * Agree on the EULA: stores the agreement so the dialog is not shown again, then offers to add a
 * widget.
 */
final class EulaAcceptListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	EulaAcceptListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
				.putBoolean(NFLifeScreenActivity.EULA_KEY, true).commit();
		activity.showAddWidgetPrompt();
	}
}
