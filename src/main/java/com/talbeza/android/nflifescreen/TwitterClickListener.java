/*
 * Handles clicks on the Twitter item. An authorized user goes to the Twitter settings activity.
 * Otherwise, when online, it fetches an authorization URL, shows it in a Twitter auth dialog kept
 * in the screen's shared dialog field, and refreshes the items when that dialog closes. Being
 * offline and failing to fetch the URL both show the connection error.
 */
package com.talbeza.android.nflifescreen;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.talbeza.android.contentmgr.ContentMgrTwitter;
import com.talbeza.android.contentmgr.ServiceException;

final class TwitterClickListener implements View.OnClickListener {
	
	final ScreenPref pref;

	TwitterClickListener(ScreenPref pref) {
		this.pref = pref;
	}
	
	@Override
	public void onClick(View view) {
		// 認証済ならScreenPrefTwitterへ遷移する
		// 未認証なら認証ダイアログを表示する
		ContentMgrTwitter twitter = ContentMgrTwitter.getInstance(view.getContext());
		if (twitter.isAuthorized()) {
			
			Intent intent = new Intent(view.getContext(),
					com.talbeza.android.nflifescreen.ScreenPrefTwitter.class);
			pref.startActivity(intent);
		}
		else {
			
			// 未ログインの場合
			ConnectivityManager connect = (ConnectivityManager)pref.getSystemService(ScreenPref.CONNECTIVITY_SERVICE);
			if (connect.getActiveNetworkInfo() != null && connect.getActiveNetworkInfo().isConnectedOrConnecting()) {
				
				// getAuthorizationUrl runs on the UI thread inside onClick, and a ServiceException
				// it throws is routed to the same error display as having no network.
				try {
					
					// 認証URLを取得して、認証画面を開く
					String url = twitter.getAuthorizationUrl();
					pref.dialog =  new TwitterAuthDialog(view.getContext(), url);
					
					//ダイアログの閉じる処理を定義
					pref.dialog.setOnDismissListener(new TwitterDismissListener(this, view));
					pref.dialog.show();
				} catch (ServiceException e) {
					// 認証URLの取得に失敗した場合
					ScreenPref.showConnectionError(pref);
				}
			}
			else {
				
				// ネットワーク未接続時
				ScreenPref.showConnectionError(pref);
			}
		}
	}
}
