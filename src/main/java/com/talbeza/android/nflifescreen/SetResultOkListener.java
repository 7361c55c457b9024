/*
 * Positive-button handler for the no-room-for-widget warning. It sets RESULT_OK on the launcher
 * activity.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.app.Activity;

/**
 * OK on the no-room-for-widget warning: reports RESULT_OK.
 */
final class SetResultOkListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	SetResultOkListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the result is set; the activity is not finished here.
		activity.setResult(Activity.RESULT_OK);
	}
}
