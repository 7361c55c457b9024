package com.talbeza.android.nflifescreen;

/**
 * オーソライズ用、スレッドクラス。
 * 
 *
 */
final class AuthThread extends Thread {
	/** 呼び出し元 */
	final EvernoteAuthDialog			owner;
	
	/** ユーザー、パスワード */
	String	 username = null;
	String	 password = null;
	
	/**
	 * コンストラクタ
	 * 
	 * @param owner	呼び出し元
	 * @param username	ユーザー
	 * @param password	パスワード
	 */
	public AuthThread(EvernoteAuthDialog owner, String username, String password) {
		// username and password are read once, when the thread is built. Later edits in the boxes
		// are not seen.
		this.owner = owner;
		this.username = username;
		this.password = password;
	}
	
	/**
	 * スレッドメイン処理（認証処理）
	 */
	@Override
	public final void run() {
		// Any exception, including a failed version check, is sent as message 3 with its message
		// text, which may be null.
		try {
			
			// ユーザーストア未作成なら作成してプロトコルバージョンを確認
			// connectUserStore keeps the store only once its version check has passed, so a failed
			// check runs again on the next try.
			EvernoteAuthDialog.session.connectUserStore();
			
			// 認証実行
			if((username != null) && (password != null)) {
				EvernoteAuthDialog.session.authenticate(username, password);
			} else {
				EvernoteAuthDialog.session.authenticateSaved();
			}
			
			// 成功をメインスレッドに通知
			owner.resultHandler.sendMessage(owner.resultHandler.obtainMessage(
					2,
					new String("Authentication was succeeded!")));
			
		} catch (Exception e) {
			
			// 失敗をメインスレッドに通知
			owner.resultHandler.sendMessage(owner.resultHandler.obtainMessage(
					3, e.getMessage()));
		}
	}
}
