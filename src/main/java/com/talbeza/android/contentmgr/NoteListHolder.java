/*
 * Holds the list model shown for new Evernote notes, plus the items from the last fill and the
 * update time of the newest one. setItems builds a fresh model with one style "A" row per
 * EvernoteItem, in the order given. showLoading and showLoginPrompt each replace the model with a
 * single style "C" message row. NoteLoadTask calls setItems on its background thread and then
 * reads getModel. getLatestUpdated returns the newest note's update time, which showLoading resets
 * to 0.
 */
package com.talbeza.android.contentmgr;

import android.content.Context;
import android.text.format.DateUtils;

import com.talbeza.android.nflifescreen.R;

import java.util.ArrayList;

import garleto.Bitmap;
import garleto.ListModel;
import garleto.ListPath;
import garleto.SimpleListModel;

/**
 * 新着ノートを保持するクラス。<br>
 * 変更されたフィールドを後追いするようなことはせず、毎回クリアしてから取得するようにしている。
 */
final class NoteListHolder {
	final ContentMgrEvernote evernote;
	/**
	 * Update time in milliseconds of the newest item; 0 until items are set and again after
	 * showLoading.
	 */
	private Long latestUpdated;
	private ListModel listModel;
	/**
	 * Items from the previous fill, which findPreviousIndexes compares against; empty at first.
	 */
	private ArrayList items;
	
	/**
	 * オブジェクトを初期化する。
	 */
	NoteListHolder(ContentMgrEvernote evernote) {
		this.evernote = evernote;
		this.latestUpdated = 0L;
		this.listModel = null;
		this.items = new ArrayList();
	}

	/**
	 * アイテムの情報をリストモデルにセットする
	 * @param items リストモデルにセットするアイテムの情報
	 * @param model アイテムの情報をセットするリストモデル
	 */
	private void fillModel(ArrayList items, ListModel model) {
		int count = items.size();
		
		int[] previousItems = findPreviousIndexes(items);
		
		// Rows are inserted between beginUpdate and endUpdate, the same bracket used wherever
		// a model is edited here.
		model.beginUpdate();
		for (int index = 0; index < count; index++) {
			EvernoteItem item = (EvernoteItem)items.get(index);
			Bitmap thumbnail = null;
			// Every row starts with the manager's placeholder bitmap; NoteLoadTask later downloads
			// from the row's thumbnail URL and replaces it.
			thumbnail = evernote.placeholderBitmap;
			
			//表示する更新時間（日時）の生成
			int dateTimeFlags = DateUtils.FORMAT_SHOW_DATE |
					            DateUtils.FORMAT_SHOW_TIME |
					            DateUtils.FORMAT_ABBREV_ALL;
			// fileSize holds the note's update time in milliseconds, formatted here as an
			// abbreviated date and time.
			String formatDateTime = DateUtils.formatDateTime(evernote.context, item.fileSize, dateTimeFlags);
			
			// Columns come from EvernoteItem fields as NoteLoadTask fills them: path is the
			// thumbnail URL, url the note title, title the content text, mimeType the page link.
			model.insertRows(new ListPath(index), "style", "A",
						 ItemKey.Thumbnail.toString(), thumbnail, ItemKey.ThumbnailUrl.toString(), item.path, ItemKey.NoteName.toString(),item.url, ItemKey.Content.toString(), item.title,
						 ItemKey.PageUrl.toString(), item.mimeType, ItemKey.UpdateTime.toString(), formatDateTime);
		}
		
		model.endUpdate();
		
		// Items arrive newest first, so index 0 is the latest update time. An account with no
		// notes keeps the previous time.
		if (count > 0) {
			latestUpdated = ((EvernoteItem)(items.get(0))).fileSize;
		}
		this.items = items;
		this.listModel = model;
	}
	
	/**
	 * 前回のアイテムの中で、名前と更新時刻が一致するもののインデックスを取得する
	 * @param items アイテムの情報
	 * @return 一致する前回のアイテムのインデックス。無ければ-1
	 */
	private int[] findPreviousIndexes(ArrayList items) {
		int count = items.size();
		
		int[] newItems = new int[count];
		// For each new item, the scan stops at the first previous item with the same url, and that
		// index is kept only if fileSize also matches; otherwise the entry stays -1. Example:
		// previous [X@5, Y@7] and new [Y@7, Z@9] give [1, -1].
		for (int index = 0; index < count; index++) {
			EvernoteItem item = (EvernoteItem)items.get(index);
			newItems[index] = -1;
			int i = 0;
			int l = this.items.size();
			while (i < l) {
				EvernoteItem prevItem = (EvernoteItem)(this.items.get(i));
				if (!prevItem.url.equals(item.url)) {
					i++;
					continue;
				}
				if (item.fileSize == prevItem.fileSize) {
					newItems[index] = i;
				}
				break;
			}
		}
		return newItems;
	}

	/**
	 * リストモデルの再設定を行う
	 */
	private void resetModel() {
		listModel = createModel();
	}

	/**
	 * カラムを設定し、リストモデルを生成する。
	 * @return リストモデル
	 */
	private static ListModel createModel() {
		// Column names and types are fixed here; every model in this class uses this schema, and
		// message rows fill only some of the columns.
		return new SimpleListModel(
				"style", String.class,
				ItemKey.Thumbnail.toString(), Bitmap.class,
				ItemKey.ThumbnailUrl.toString(), String.class,
				ItemKey.NoteName.toString(), String.class,
				ItemKey.IncludeFileType.toString(), String.class,
				ItemKey.Content.toString(), String.class,
				ItemKey.PageUrl.toString(), String.class,
				ItemKey.UpdateTime.toString(), String.class);
	}

	/**
	 * リストモデルを返す。
	 * @return リストモデル
	 */
	public final ListModel getModel() {
		return listModel;
	}
	
	 /**
	 * ログイン促進メッセージをリストモデルにセットする
	 * @param context コンテクスト
	 */
	public final void showLoginPrompt(Context context) {
		ListModel model = createModel();
		String message = context.getResources().getString(R.string.regist_your_account_information_en);
		String link = context.getResources().getString(R.string.log_in);
		model.beginUpdate();
		// The login prompt row puts the message in the content column, the login label in the name
		// column and a fixed marker text in the page URL column.
		model.insertRows(new ListPath(0), "style", "C",
					ItemKey.Content.toString(), message,
					ItemKey.NoteName.toString(), link,
					ItemKey.PageUrl.toString(), "Login error");
		model.endUpdate();
		this.listModel = model;
	}
	
	/**
	 * アイテムの情報をインスタンス変数にセットする
	 * @param items リストモデルにセットするアイテムの情報
	 */
	public final void setItems(ArrayList items) {
		// A null list leaves the current model and update time untouched.
		if (items == null) {
			return;
		}
		// A new model is built each time, so the previous model object is not edited.
		ListModel model = NoteListHolder.createModel();
		fillModel(items, model);
		this.listModel = model;
	}

	/**
	 * 最終更新日の取得
	 * @return 最終更新日
	 */
	public final Long getLatestUpdated() {
		return latestUpdated;
	}
	
	/**
	 * 「クイックリストロード中」をリストモデルにセットする
	 * @param context コンテクスト
	 */
	public final void showLoading(Context context) {
		ListModel model = createModel();
		String fname = context.getResources().getString(R.string.quicklist_evernote_nowloading);
		String title = context.getResources().getString(R.string.quicklist_evernote_nowloading_caption);
		model.beginUpdate();
		model.insertRows(new ListPath(0), "style", "C", 
					ItemKey.Content.toString(), title,
					ItemKey.NoteName.toString(), fname,
					ItemKey.PageUrl.toString(), fname);
		model.endUpdate();
		// The stored update time goes back to 0 together with the list.
		this.latestUpdated = 0L;
		this.listModel = model;
	}
}
