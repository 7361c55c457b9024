/*
 * Only sets the result for whoever started the activity; it does not finish the activity, and the
 * dialog closes through its own button handling.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.app.Activity;

/**
 * Later on the add-widget prompt: reports RESULT_CANCELED.
 */
final class CancelResultListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	CancelResultListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
