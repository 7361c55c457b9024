/*
 * Dialog button listener that dismisses the dialog on any button press; the constructor only
 * stores the screen reference.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final ScreenPref pref;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	DismissDialogListener(ScreenPref pref) {
		this.pref = pref;
	}
}
