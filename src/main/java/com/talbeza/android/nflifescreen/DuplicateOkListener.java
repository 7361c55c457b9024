package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * Closes the duplicate-app warning.
 */
final class DuplicateOkListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	DuplicateOkListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
