/*
 * Positive-button listener that closes its dialog and then runs the supplied action, so the action
 * starts only after the dialog is dismissed.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
	
	
	final ScreenPref pref;
	final Runnable onConfirm;
	
	
	DialogConfirmListener(ScreenPref pref, Runnable onConfirm) {
		this.pref = pref;
		this.onConfirm = onConfirm;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		onConfirm.run();
	}
}
