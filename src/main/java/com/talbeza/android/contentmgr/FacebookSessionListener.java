package com.talbeza.android.contentmgr;

/**
 * Facebookへのリクエストが完了した場合のイベントリスナー。
 * 
 */
final class FacebookSessionListener extends com.a.a.e {
	final ContentMgrFacebook facebook;
	
	/**
	 * オブジェクトの生成。
	 * 
	 * @param facebook Facebookのコンテンツ管理クラス
	 */
	FacebookSessionListener(ContentMgrFacebook facebook) {
		this(facebook, (byte)0);
	}
	
	/**
	 * オブジェクトの生成。
	 * 
	 * @param facebook Facebookのコンテンツ管理クラス
	 * @param unused 未使用
	 */
	private FacebookSessionListener(ContentMgrFacebook facebook, byte unused) {
		super();
		this.facebook = facebook;
	}
	
	/**
	 * リクエストが完了した場合に呼び出される。
	 * 
	 * @param response レスポンス
	 */
	public final void a(String response) {
		// The argument is ignored. Work is posted to the handler of the instance returned by
		// getInstance, which may not be this listener's facebook object.
		ContentMgrFacebook instance = ContentMgrFacebook.getInstance(this.facebook.context);
		instance.handler.post(new SessionRefreshRunnable(this));
	}
}
