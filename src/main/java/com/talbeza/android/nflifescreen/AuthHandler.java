/*
 * Handles messages on the looper of the thread that created it and drives the sign-in dialogs of
 * an EvernoteAuthDialog by message code. Code 1 starts an AuthThread with the typed account and
 * password, 2 means success and 3 means failure. AuthThread sends 2 or 3 back here, so all dialog
 * changes happen on this thread and not on the worker.
 */
package com.talbeza.android.nflifescreen;

import android.os.Handler;
import android.os.Message;

/**
 * オーソライズ用、ハンドラ。
 * 
 */
final class AuthHandler extends Handler {
	/** 呼び出し元 */
	final EvernoteAuthDialog			owner;
	
	/**
	 * コンストラクタ
	 * 
	 * @param owner	呼び出し元
	 */
	AuthHandler(EvernoteAuthDialog owner) {
		this.owner = owner;
	}
	
	/**
	 * メッセージ受取
	 * 
	 * @param msg メッセージ
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
		
		case 1:
			
			// オーソライズ用ダイアログを隠す
			owner.authDialog.hide();
			
			// 進行インジケータ表示
			owner.progressDialog.show();
			
			// 認証スレッド起動
			new AuthThread(
					owner,
					owner.accountBox.getText().toString(),
					owner.passwordBox.getText().toString()).start();
			break;
			
		case 2:
			
			// 進行インジケータ停止
			owner.progressDialog.dismiss();
			
			// リスナーに通知
			if (owner.dismissListener != null) {
				owner.dismissListener.onDismiss(owner.authDialog);
			}
			
			owner.authDialog.dismiss();
			break;
			
		// The same dialog is shown again, so the entered account and password stay in their boxes.
		case 3:
			
			// 進行インジケータ停止
			owner.progressDialog.dismiss();
			
			// 失敗した場合はオーソライズ用ダイアログを再表示
			owner.authDialog.show();
			
			break;
		default:
			break;
		}
	}
}
