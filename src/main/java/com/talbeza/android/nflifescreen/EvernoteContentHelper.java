package com.talbeza.android.nflifescreen;

import com.talbeza.android.contentmgr.ContentMgrEvernote;
import com.evernote.edam.notestore.NoteStore;

/**
 * Evernoteコンテンツヘルパー。
 * 
 * {@link com.talbeza.android.contentmgr.ContentMgrEvernote}のヘルパーです。<br>
 * 
 */
public final class EvernoteContentHelper {
	
	/** 呼び出し元 */
	final EvernoteAuthDialog	owner;
	
	/**
	 * コンストラクタ
	 * 
	 * @param owner 呼び出し元
	 */
	public EvernoteContentHelper(EvernoteAuthDialog owner) {
		this.owner = owner;
	}
	
	/**
	 * セッション内の認証情報の取得
	 * 
	 * @param caller	コール元 ( "com.talbeza.android.contentmgr.ContentMgrEvernote"オンリ )
	 * @return				認証情報
	 */
	public static String getAuthToken(Class caller) {
		// A caller that is not allowed gets null, not an exception.
		if (!isCallerAllowed(caller)) {
			return null;
		}
		return EvernoteAuthDialog.session.authToken;
	}
	
	/**
	 * セッション内の ノートストアの取得。
	 * 
	 * @param caller	コール元 ( "com.talbeza.android.contentmgr.ContentMgrEvernote"オンリ )
	 * @return				ノートストア
	 */
	public static NoteStore.Client getNoteStoreClient(Class caller) {
		if (!isCallerAllowed(caller)) {
			return null;
		}
		return EvernoteAuthDialog.session.noteStore;
	}
	
	/**
	 * セッション内の サムネイルディレクトリの取得。
	 * 
	 * @param caller	コール元 ( "com.talbeza.android.contentmgr.ContentMgrEvernote"オンリ )
	 * @return				サムネイルディレクトリ
	 */
	public static String getThumbnailDirectory(Class caller) {
		String thumbDir = null;
		if (!isCallerAllowed(caller)) {
			return null;
		}
		EvernoteAuthService session = EvernoteAuthDialog.session;
		
		// No separator is added after the prefix. For example, prefix "P/" and shardId "s1" give
		// "P/s1/thumb/".
		thumbDir = String.format("%s%s/%s/",
				session.shardUrlPrefix,
				session.shardId,
				"thumb");
		
		return thumbDir;
	}
	
	/**
	 * 呼び出し元チェック
	 * 
	 * @param caller	コール元
	 * @return	true：許可、false：不許可（例外発行）
	 */
	private static boolean isCallerAllowed(Class caller) {
		// A null caller gets false, so each getter returns null. Only the non-null path can throw.
		if (caller == null) {
			return false;
		}
		
		if (!caller.getClass().equals(ContentMgrEvernote.class.getClass())) {
			throw new RuntimeException(
					"This method can access only from \"ContentMgrEvernote class\"");
		}
		
		return true;
	}
}
