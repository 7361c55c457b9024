/*
 * Handles clicks on the Evernote item. An authenticated user goes straight to the Evernote
 * settings activity. Otherwise, when a network is up, authentication starts and a dismiss listener
 * is attached that refreshes the service list. With no network, a connection error is shown
 * instead.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

final class EvernoteClickListener implements View.OnClickListener {
	
	final ScreenPref pref;
	
	EvernoteClickListener(ScreenPref pref) {
		this.pref = pref;
	}
	
	
	@Override
	public void onClick(View view) {
		// 認証済ならScreenPrefEvernoteへ遷移する
		// 未認証なら認証を行う
		EvernoteAuthDialog evernote = EvernoteAuthDialog.getInstance(view.getContext());
		if (EvernoteAuthDialog.isAuthenticated()) {
			
			Intent intent = new Intent(pref.getApplicationContext(),
					com.talbeza.android.nflifescreen.ScreenPrefEvernote.class);
			pref.startActivity(intent);
		}
		else {
			
			// 未ログインの場合
			ConnectivityManager connect = (ConnectivityManager)pref.getSystemService(ScreenPref.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo() returns null when no network exists, so the null check must
			// come before isConnectedOrConnecting().
			if (connect.getActiveNetworkInfo() != null && connect.getActiveNetworkInfo().isConnectedOrConnecting()) {
			
				// 未ログイン→ログイン
				//ダイアログの閉じる処理を定義
				evernote.setOnDismissListener(new EvernoteDismissListener(this, view));
				// Both sign-in modes share the same dismiss listener, so the screen refreshes
				// however the login ends.
				if (EvernoteAuthDialog.isSessionActive()) {
					evernote.authenticate(SignInMode.USE_SHAREDPREF);	// 前回のセッションを使って認証
				}
				else {
					evernote.authenticate(SignInMode.DISPLAY_AUTHDIALOG);	// 認証ダイアログ表示して認証
				}
			}
			else {
				
				// ネットワーク未接続時
				ScreenPref.showConnectionError(pref);
			}
		}
	}
}
