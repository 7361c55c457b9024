/*
 * Example: codes 1, 0 and 3 remove slots 0 and 2, and a zero or negative code is skipped.
 * Compaction runs once, after all removals.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * Remove on the remove-widgets dialog: removes each widget whose code ToggleChoiceListener made
 * positive; a code is the slot plus one. The widgets left are then laid out again.
 */
final class ApplyChoicesListener implements DialogInterface.OnClickListener {
	final NFLifeScreenActivity activity;

	ApplyChoicesListener(NFLifeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		for (int code : activity.pendingRemoveCodes) {
			if (code > 0) {
				activity.removeWidgetAt(code - 1);
			}
		}
		activity.compactWidgets();
		activity.centerSingleWidget();
	}
}
