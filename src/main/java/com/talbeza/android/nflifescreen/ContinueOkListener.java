/*
 * Hands off to pickWidget on the activity; the dialog itself closes through the button's default
 * handling.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * Continue on the add-widget prompt: opens the widget picker.
 */
final class ContinueOkListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	ContinueOkListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.pickWidget();
	}
}
