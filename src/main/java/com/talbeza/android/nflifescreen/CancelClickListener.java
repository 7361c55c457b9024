package com.talbeza.android.nflifescreen;

import android.content.DialogInterface;

/**
 * キャンセルボタン用、クリックリスナー
 *
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	/** 呼び出し元 */
	final EvernoteAuthDialog			owner;
	
	/**
	 * コンストラクタ
	 * 
	 * @param owner 呼び出し元
	 */
	CancelClickListener(EvernoteAuthDialog owner) {
		// Cancel does nothing itself. AlertDialog closes the dialog after the click, and
		// dismissListener is not called.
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
		// No Operation
	}
}
