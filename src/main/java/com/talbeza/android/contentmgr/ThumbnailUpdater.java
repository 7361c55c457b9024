/*
 * Runnable posted by NoteLoadTask that sets the thumbnail column of a single row to a downloaded
 * bitmap, inside a beginUpdate/endUpdate pair.
 */
package com.talbeza.android.contentmgr;

import garleto.Bitmap;
import garleto.ListIter;
import garleto.ListModel;

/**
 * サムネイル画像を更新するクラス。
 * 
 */
final class ThumbnailUpdater implements Runnable {
	final NoteLoadTask task;
	final ListModel model;
	final ListIter iter;
	final Bitmap bitmap;
	
	/**
	 * オブジェクトの生成を行う。
	 * 
	 * @param task アイテム取得を行う非同期タスク
	 * @param model リストモデル
	 * @param iter リストイテレータ
	 * @param bitmap ビットマップ
	 */
	ThumbnailUpdater(NoteLoadTask task, ListModel model, ListIter iter, Bitmap bitmap) {
		this.task = task;
		this.model = model;
		this.iter = iter;
		this.bitmap = bitmap;
	}

	/**
	 * サムネイル画像の画像データを更新する。
	 */
	public final void run() {
		// Any exception is swallowed, so a failed update leaves the row's image as it was.
		try {
			this.model.beginUpdate();
			this.model.setValue(this.iter, ItemKey.Thumbnail.toString(), this.bitmap);
			this.model.endUpdate();
		} catch (Exception e) {
		}
	}
}
