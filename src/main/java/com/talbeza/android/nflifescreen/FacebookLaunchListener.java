/*
 * Positive-button handler for the Facebook launch confirmation. It starts the intent it was built
 * with, and it stays silent when no activity can handle that intent.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * OK on the Facebook launch confirmation: starts the intent the ring slot asked for.
 */
final class FacebookLaunchListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;
	final Intent intent;

	FacebookLaunchListener(NFLifeScreenActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// The intent is passed through unchanged, so its flags and target come from whoever
			// built this listener.
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
