/*
 * Handles clicks on the Facebook item. With a stored access token it opens the Facebook settings
 * activity. Without one, and with a network, it asks the user to confirm the login, and OK runs
 * FacebookLoginRunnable through DialogConfirmListener. With no network it shows a connection
 * error.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.talbeza.android.contentmgr.ContentMgrFacebook;

final class FacebookClickListener implements View.OnClickListener {

	final ScreenPref pref;
	
	FacebookClickListener(ScreenPref pref) {
		this.pref = pref;
	}
	
	@Override
	public void onClick(View view) {
		ContentMgrFacebook facebook = ContentMgrFacebook.getInstance(view.getContext());
		if (facebook.hasAccessToken()) {
			Intent intent = new Intent(view.getContext(),
					com.talbeza.android.nflifescreen.ScreenPrefFacebook.class);
			pref.startActivity(intent);
		} else {
			ConnectivityManager connect = (ConnectivityManager)pref.getSystemService(ScreenPref.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo() returns null when no network is available, so it is checked
			// before isConnectedOrConnecting().
			if (connect.getActiveNetworkInfo() != null && connect.getActiveNetworkInfo().isConnectedOrConnecting()) {
				// The login runnable is built here but runs only after OK is pressed; Cancel just
				// dismisses through CancelDismissListener.
				Runnable doLogin = new FacebookLoginRunnable(this, facebook, view);
				DialogConfirmListener onConfirm = new DialogConfirmListener(pref, doLogin);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(pref);
				builder.setTitle(R.string.facebook_login_confirmation_title);
				builder.setMessage(R.string.facebook_login_confirmation_message);
				builder.setPositiveButton(
						pref.getResources().getString(android.R.string.ok),
						onConfirm);
				builder.setNegativeButton(
						pref.getResources().getString(android.R.string.cancel),
						new CancelDismissListener(pref));
				builder.create();
				builder.show();
			} else {
				ScreenPref.showConnectionError(pref);
			}
		}		
	}
}
