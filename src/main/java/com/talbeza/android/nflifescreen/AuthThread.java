package com.talbeza.android.nflifescreen;

import com.evernote.edam.userstore.UserStore;

import com.evernote.thrift.protocol.TBinaryProtocol;
import com.evernote.thrift.transport.THttpClient;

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
	 * @param obj	呼び出し元
	 * @param username	ユーザー
	 * @param password	パスワード
	 */
	public AuthThread(EvernoteAuthDialog obj, String username, String password) {
		// username and password are read once, when the thread is built. Later edits in the boxes
		// are not seen.
		this.owner = obj;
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
			EvernoteAuthService session = EvernoteAuthDialog.session;
			// The user store is kept only once its version check has passed, so a failed check
			// runs again on the next try.
			if(session.userStore == null) {
				THttpClient userStoreTrans = new THttpClient(session.userUrl);
				TBinaryProtocol userStoreProt = new TBinaryProtocol(userStoreTrans);
				UserStore.Client store = new UserStore.Client(userStoreProt, userStoreProt);
				// The check asks for protocol version 1.17. A mismatch throws, and that is
				// reported as message 3.
				if (!store.checkVersion("Evernote's EDAMDemo (Java)",
						(short) 1, (short) 17)) {
					throw new Exception("Incomatible EDAM client protocol version");
				}
				session.userStore = store;
			}
			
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
