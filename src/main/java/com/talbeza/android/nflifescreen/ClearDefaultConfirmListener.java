/*
 * Positive-button handler for the clear-default dialog that marks the settings screen's result as
 * OK and then clears the preferred-activity defaults for this app.
 */
package com.talbeza.android.nflifescreen;

import android.app.Activity;
import android.content.DialogInterface;

final class ClearDefaultConfirmListener implements android.content.DialogInterface.OnClickListener {
	final ClearDefaultItemClickListener parent;
	ClearDefaultConfirmListener(ClearDefaultItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.pref.setResult(Activity.RESULT_OK);
		// Only this app's preferred activities are cleared, because the package name comes from
		// the application context.
		parent.pref.getPackageManager().clearPackagePreferredActivities(parent.pref.getApplicationContext().getPackageName());
	}
}
