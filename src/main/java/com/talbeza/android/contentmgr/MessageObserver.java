package com.talbeza.android.contentmgr;

import android.database.ContentObserver;
import android.os.Handler;

import com.talbeza.android.nflifescreen.MessageActivity;
import com.talbeza.android.nflifescreen.NFLifeScreenActivity;

/**
 * メッセージの変更を監視するオブザーバ。
 *
 */
final class MessageObserver extends ContentObserver {
	final ContentMgrMessage contentMgr;
	ContentMgrMessage message;
	
	/**
	 * オブジェクトの生成。
	 * 
	 * @param contentMgr メッセージのコンテンツ管理
	 * @param handler ハンドラ
	 * @param message 変更を通知するメッセージのコンテンツ管理
	 */
	public MessageObserver(ContentMgrMessage contentMgr, Handler handler, ContentMgrMessage message) {
		super(handler);
		this.contentMgr = contentMgr;
		this.message = message;
		contentMgr.observers.add(this);
	}
	
	/**
	 * Subclasses should override this and return true if they would like to receive their own changes.
	 */
	public final boolean deliverSelfNotifications() {
		// Changes this observer causes itself are not delivered.
		return false;
	}
	
	/**
	 * Notifies observers on a particular worker thread that
	 * a change has occurred to the provided URI.
	 */
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// The flag is set on message, not contentMgr, and is set even when no refresh follows.
		this.message.enabled = true;
		try {
			NFLifeScreenActivity nflsa = NFLifeScreenActivity.instance;
			if (nflsa != null) {
				MessageActivity messageAct = (MessageActivity)nflsa.activityManager.getActivity("MessageActivity");
			
				// MessageActivityの生成とアクティブ状態の判定
				if( messageAct != null && nflsa.activityManager.getCurrentActivity().getLocalClassName().equals("MessageActivity") ) {
					messageAct.updateList( false );
				}
			}
		} catch (Exception e){
		}
	}
}
