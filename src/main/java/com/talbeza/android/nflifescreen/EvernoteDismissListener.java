/*
 * When the Evernote auth dialog closes, reloads the settings screen's service items and
 * invalidates the whole view tree so the new login state is redrawn.
 */
package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;
import android.view.View;

final class EvernoteDismissListener implements DialogInterface.OnDismissListener {
	final EvernoteClickListener owner;
	final View view;
	
	EvernoteDismissListener(EvernoteClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.pref.refreshServiceItems();
		view.getRootView().invalidate();			
	}
}
