/*
 * Handles clicks on the mixi item. With a stored refresh token it opens the mixi settings
 * activity. Otherwise, with a network, it shows a mixi auth dialog on the fixed authorize URL and
 * keeps it in the screen's shared dialog field. With no network it shows a connection error.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.talbeza.android.contentmgr.ContentMgrMixi;

final class MixiClickListener implements View.OnClickListener {
	
	final ScreenPref pref;
	
	MixiClickListener(ScreenPref pref) {
		this.pref = pref;
	}
	
	
	@Override
	public void onClick(View view) {
						
		if (ContentMgrMixi.getInstance(view.getContext()).hasRefreshToken()) {
			Intent intent = new Intent(pref.getApplicationContext(),
					com.talbeza.android.nflifescreen.ScreenPrefMixi.class);
			pref.startActivity(intent);
		}
		else {
			ConnectivityManager connect =
				(ConnectivityManager)
				pref.getSystemService(ScreenPref.CONNECTIVITY_SERVICE);
			if (connect.getActiveNetworkInfo() != null &&
					connect.getActiveNetworkInfo().isConnectedOrConnecting()) {
				// Asks for an authorization code with the two listed scopes, in touch display, for the
				// client id that later exchanges the code.
				String	strUrl = ContentMgrMixi.authorizeUrl;
				// Replaces whatever pref.dialog held, and MixiDismissListener refreshes the
				// service items when this dialog closes.
				pref.dialog = new MixiAuthDialog(view.getContext(),strUrl);
				//ダイアログの閉じる処理を定義
				pref.dialog.setOnDismissListener(new MixiDismissListener(this, view));
				pref.dialog.show();
			}
			else {
				ScreenPref.showConnectionError(pref);
			}
		}
	}
}
