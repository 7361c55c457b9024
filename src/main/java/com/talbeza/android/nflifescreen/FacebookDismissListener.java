/*
 * When the Facebook auth dialog closes, reaches back through the runnable to its click listener's
 * screen, refreshes the service items and redraws the root view.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

final class FacebookDismissListener implements DialogInterface.OnDismissListener {
	final FacebookLoginRunnable owner;
	
	FacebookDismissListener(FacebookLoginRunnable owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.owner.pref.refreshServiceItems();
		owner.view.getRootView().invalidate();
	}
}
