package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * Cancel on the Facebook login confirmation: closes the dialog, signed out as before.
 */
final class FacebookLoginCancelListener implements DialogInterface.OnClickListener {
	final ScreenPref pref;

	FacebookLoginCancelListener(ScreenPref pref) {
		this.pref = pref;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
