package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * OK on the Facebook login confirmation: runs the sign-in the settings screen asked for.
 */
final class FacebookLoginOkListener implements DialogInterface.OnClickListener {
	final ScreenPref pref;
	final Runnable onConfirm;

	FacebookLoginOkListener(ScreenPref pref, Runnable onConfirm) {
		this.pref = pref;
		this.onConfirm = onConfirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		onConfirm.run();
	}
}
