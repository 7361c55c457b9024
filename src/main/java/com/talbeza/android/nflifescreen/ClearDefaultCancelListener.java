/*
 * Negative-button handler for the clear-default dialog that sets a cancelled result on the
 * settings screen it reaches through the parent item listener.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.DialogInterface;

final class ClearDefaultCancelListener implements android.content.DialogInterface.OnClickListener {
	final ClearDefaultItemClickListener parent;
	ClearDefaultCancelListener(ClearDefaultItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the result code is set here, because AlertDialog buttons close the dialog on their
		// own.
		parent.pref.setResult(Activity.RESULT_CANCELED);
	}
}
