package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * Disagree on the EULA: the launcher finishes.
 */
final class CancelFinishListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	CancelFinishListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
