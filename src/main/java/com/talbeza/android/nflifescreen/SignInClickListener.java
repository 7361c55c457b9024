package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * ログインボタン用、クリックリスナー
 *
 */
final class SignInClickListener implements DialogInterface.OnClickListener {
	/**	呼び出し元 */
	final EvernoteAuthDialog			owner;
	
	/**
	 * コンストラクタ
	 * 
	 * @param owner	呼び出し元
	 */
	SignInClickListener(EvernoteAuthDialog owner) {
		// onClick posts message 1 to owner.resultHandler. That handler must already be set when
		// the button is pressed.
		this.owner = owner;
	}
	
	/**
	 * クリックイベント
	 * 
	 * @param dialog ダイアログ
	 * @param which 押されたボタン
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// リクエスト
		owner.resultHandler.sendMessage(owner.resultHandler.obtainMessage(1));
	}
}
