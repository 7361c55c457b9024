package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * Cancel on the Facebook launch confirmation: nothing is launched.
 */
final class FacebookCancelListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	FacebookCancelListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
