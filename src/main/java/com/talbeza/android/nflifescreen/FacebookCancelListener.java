/*
 * Confirmation-cancel handler for the Facebook launch dialog; the constructor ignores its activity
 * and hands null to the parent.
 */
package com.talbeza.android.nflifescreen;

/**
 * Cancel on the Facebook launch confirmation: nothing is launched.
 */
final class FacebookCancelListener extends CancelDismissListener {
	FacebookCancelListener(NFLifeScreenActivity activity) {
		super(null);
	}
}
