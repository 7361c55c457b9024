/*
 * All its behaviour comes from CancelDismissListener.
 */
package com.talbeza.android.nflifescreen;

/**
 * Closes the duplicate-app warning.
 */
final class DuplicateOkListener extends CancelDismissListener {
	DuplicateOkListener(NFLifeScreenActivity activity) {
		super(null);
	}
}
