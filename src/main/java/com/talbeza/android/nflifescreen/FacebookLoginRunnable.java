/*
 * Runs once the login is confirmed. It builds the Facebook authorization URL, stores a new auth
 * dialog in the screen's shared dialog field, attaches the refresh-on-dismiss listener and shows
 * the dialog.
 */
package com.talbeza.android.nflifescreen;

import android.view.View;

import com.talbeza.android.contentmgr.ContentMgrFacebook;

final class FacebookLoginRunnable implements Runnable {
	final FacebookClickListener owner;
	final ContentMgrFacebook facebook;
	final View view;
	
	FacebookLoginRunnable(FacebookClickListener owner, ContentMgrFacebook facebook, View view) {
		this.owner = owner;
		this.facebook = facebook;
		this.view = view;
	}
	
	@Override
	public void run() {
		String url = facebook.buildAuthUrl();
		// Any dialog previously held in pref.dialog is replaced.
		owner.pref.dialog =  new FacebookAuthDialog(view.getContext(), url);
		owner.pref.dialog.setOnDismissListener(new FacebookDismissListener(this));
		owner.pref.dialog.show();
	}
}
