/*
 * After the mixi auth dialog closes, refreshes the settings screen's service items and invalidates
 * the root view so the updated state is drawn.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.view.View;

final class MixiDismissListener implements DialogInterface.OnDismissListener {
	final MixiClickListener owner;
	final View view;
	
	MixiDismissListener(MixiClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.pref.refreshServiceItems();
		view.getRootView().invalidate();			
	}
}
