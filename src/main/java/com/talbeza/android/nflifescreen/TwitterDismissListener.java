/*
 * When the Twitter auth dialog closes, refreshes the settings screen's service items and
 * invalidates the root view to redraw them.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.view.View;

final class TwitterDismissListener implements DialogInterface.OnDismissListener {
	final TwitterClickListener owner;
	final View view;
	
	TwitterDismissListener(TwitterClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.pref.refreshServiceItems();
		view.getRootView().invalidate();		
	}
}
