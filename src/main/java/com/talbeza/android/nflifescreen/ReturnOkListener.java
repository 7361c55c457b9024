package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * Closes the ring-is-full warning.
 */
final class ReturnOkListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	ReturnOkListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
