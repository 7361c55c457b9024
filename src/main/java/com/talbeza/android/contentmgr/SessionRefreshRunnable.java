/*
 * Runnable that, when run, makes one static call into the library class com.a.a.n;
 * FacebookSessionListener posts it to the manager's handler.
 */
package com.talbeza.android.contentmgr;

/**
 * FacebookのSDKの処理をハンドラのスレッドで実行する。
 * 
 */
final class SessionRefreshRunnable implements Runnable {
	final FacebookSessionListener facebookSessionListener;

	/**
	 * オブジェクトを生成する。
	 * 
	 * @param facebookSessionListener 呼び出し元のリスナー
	 */
	SessionRefreshRunnable(FacebookSessionListener facebookSessionListener) {
		this.facebookSessionListener = facebookSessionListener;
	}
	
	public final void run() {
		com.a.a.n.c();
	}
}
