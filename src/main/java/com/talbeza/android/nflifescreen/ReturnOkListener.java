/*
 * Closes the ring-is-full warning; the constructor ignores its activity and passes null to the
 * parent.
 */
package com.talbeza.android.nflifescreen;

/**
 * Closes the ring-is-full warning.
 */
final class ReturnOkListener extends CancelDismissListener {
	ReturnOkListener(NFLifeScreenActivity activity) {
		super(null);
	}
}
