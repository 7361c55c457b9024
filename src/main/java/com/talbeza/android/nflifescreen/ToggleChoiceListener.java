/*
 * Multi-choice handler for the remove-widgets dialog. The activity's pendingRemoveCodes array
 * stores each row's checked state in the sign of its code, so the code itself is kept while the
 * state toggles.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * A checked row of the remove-widgets dialog turns its code positive, an unchecked one negative.
 */
final class ToggleChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final NFLifeScreenActivity activity;

	ToggleChoiceListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which is the row's position, so the array must be in the same order as the dialog's
		// items.
		int code = Math.abs(activity.pendingRemoveCodes[which]);
		// For example code 7 becomes 7 when checked and -7 when unchecked; a code of 0 reads the
		// same either way.
		activity.pendingRemoveCodes[which] = isChecked ? code : -code;
	}
}
