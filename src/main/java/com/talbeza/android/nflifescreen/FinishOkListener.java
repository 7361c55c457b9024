/*
 * Positive-button handler for the unsupported-resolution warning. It finishes the launcher
 * activity it was built with.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * OK on the unsupported-resolution warning: the launcher cannot run, so it finishes.
 */
class FinishOkListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	FinishOkListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
