/*
 * Runnable posted to the Evernote manager's handler that hands the holder's current list model to
 * the manager's listener, when one is set.
 */
package com.talbeza.android.contentmgr;

/**
 * リスナーに結果を通知するクラス。
 * 
 */
final class ListNotifier implements Runnable {
	final NoteLoadTask task;
	
	/**
	 * オブジェクトを生成する。
	 * 
	 * @param task アイテム取得を行う非同期タスク
	 */
	ListNotifier(NoteLoadTask task) {
		this.task = task;
	}

	/**
	 * リスナーにリストモデルを通知する。
	 */
	public final void run() {
		if (this.task.evernote.listener != null) {
			this.task.evernote.listener.bind(this.task.holder.getModel());
		}
	}
}
