/*
 * Dialog button listener that closes its dialog when clicked, whatever button index it receives.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
	
	
	final ScreenPref pref;
	
	
	CancelDismissListener(ScreenPref pref) {
		this.pref = pref;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
