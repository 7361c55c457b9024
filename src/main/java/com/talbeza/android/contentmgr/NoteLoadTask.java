/*
 * Background task that loads up to 50 of the most recently updated Evernote notes, turns them into
 * list rows and then fetches their thumbnails. runSearch gets the notes from fetchNotes and stores
 * them in the holder. It then posts a ListNotifier so the listener receives the new model on the
 * handler's thread. Finally it downloads each row's thumbnail and posts one ThumbnailUpdater per
 * decoded image. The constructor installs the binder as the manager's listener, so creating a task
 * replaces any earlier listener.
 */
package com.talbeza.android.contentmgr;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.evernote.edam.notestore.NoteFilter;
import com.evernote.edam.notestore.NoteList;
import com.evernote.edam.notestore.NoteStore;
import com.evernote.edam.type.Note;
import com.evernote.edam.type.NoteSortOrder;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import garleto.Bitmap;
import garleto.ListIter;
import garleto.ListModel;
import garleto.ListPath;

/**
 * ニューアイテムの取得を行う非同期タスク。
 * 
 */
final class NoteLoadTask extends AsyncTask {
	final ContentMgrEvernote evernote;
	private String authToken = null;
	private NoteStore.Client noteStore = null;
	private String query = null;
	/**
	 * Update time of the list already shown; fetchNotes fails unless the newest note is later than
	 * this.
	 */
	private Long sinceTime = 0L;
	NoteListHolder holder;
	
	/**
	 * 受け取ったホルダを保持して新着アイテムの取得・更新を行う非同期タスク。
	 * 
	 * @param evernote コンテンツマネージャ
	 * @param holder 新着アイテムを保持するインスタンス
	 * @param authToken 認証トークン
	 * @param noteStore ノートストア
	 * @param query サムネイルURLの接頭辞
	 * @param sinceTime 最終更新時刻
	 * @param binder リスナー
	 */
	NoteLoadTask(ContentMgrEvernote evernote, NoteListHolder holder, String authToken, NoteStore.Client noteStore,
			    String query, Long sinceTime, ListModelBinder binder) {
		super();

		this.evernote = evernote;
		this.holder = holder;
		this.evernote.listener = binder;
		this.authToken = authToken;
		this.noteStore = noteStore; 
		this.query = query;
		this.sinceTime = sinceTime;
	}
	
	/**
	 * XMLをパースしてテキストを取得する。
	 * 
	 * @param htmlXml XMLソース
	 * @return パースされたテキスト
	 */
	private String parseXmlText(String htmlXml) {
		XmlTextHandler handler = new XmlTextHandler(this);
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// 外部エンティティを読み込まない
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
		}
		try {
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			reader.setContentHandler(handler);
			StringReader stringReader = new StringReader(htmlXml);
			InputSource source = new InputSource(stringReader);
			reader.parse(source);
		} catch (Exception e) {
			return handler.getText();
		}
		return handler.getText();
	}

	/**
	 * HTTPのステータスコードを返す。
	 * @param connect URLConnectionオブジェクト
	 * @return HTTPのステータスコード
	 */
	private static String parseStatus(URLConnection connect) {
		String statusCode = null;
		int line = 0;
		while (true) {
			String key = connect.getHeaderFieldKey(line);
			String value = connect.getHeaderField(line);
					
			// すべて取得したら終了
			if (key == null && value == null) {
				break;
			}
			
			// HTTPステータスの行を発見
			if (key == null && value.contains("HTTP")) {
				String status = value;
				String[] s = status.split(" ");
				if (s.length > 2) {
					statusCode = s[1] + " " + s[2];
				} else {
					statusCode = s[1];
				}
				break;
			}
			line++;
		}
		return statusCode;
	}

	/**
	 * 更新日時の新しい順にノートを検索し、アイテムのリストを取得する。
	 * 最新のノートが最終更新時刻より新しくなければ例外をスローする。
	 * @param authToken 認証トークン
	 * @param noteStore ノートストア
	 * @param query サムネイルURLの接頭辞
	 * @param sinceTime 最終更新時刻
	 * @return アイテムのリスト
	 */
	private ArrayList fetchNotes(String authToken, NoteStore.Client noteStore, String  query, Long sinceTime) throws Exception {
		// 0 means no note has been seen yet; the first note, the newest under the descending
		// UPDATED order, sets it.
		Long latest = 0L;
		ArrayList items = new ArrayList();
		NoteFilter filter = new NoteFilter();
		filter.setOrder(NoteSortOrder.UPDATED.getValue());
		filter.setAscending(false);
		// Requests the first page (offset 0) of at most 50 notes, most recently updated first.
		NoteList noteList = noteStore.findNotes(authToken, filter, 0, 50);
		List notes = noteList.getNotes();
		Iterator it = notes.iterator();
		// An empty result skips the loop and returns an empty list, which still replaces the
		// holder's model with one that has no rows.
		while (it.hasNext()) {
			Note note = (Note) it.next();
			
			EvernoteItem item = new EvernoteItem(this.evernote);
			if (latest == 0) {
				latest = note.getUpdated();
				// If even the newest note is not later than sinceTime, the whole fetch fails, e.g.
				// sinceTime 1000 with newest 1000 throws while 1001 continues.
				if (latest <= sinceTime) {
					throw new Exception("Nothing doing any more because of none of updated items.");
				}
			}
			// EvernoteItem fields are reused: url holds the note title, path the thumbnail URL
			// (query prefix plus GUID), title is empty, mimeType the web link, fileSize the update
			// time.
			item.url = note.getTitle();
			item.path = String.format("%s%s", query, note.getGuid().toString());
			item.title = "";
			item.mimeType = String.format("https://www.evernote.com/Home.action#v=t&n=%s&b=0", note.getGuid());
			item.fileSize = note.getUpdated();
			items.add(item);
		}
		return items;
	}

	/**
	 * ノートを取得してリストモデルを更新し、サムネイル画像を読み込む。
	 * 
	 * @return リストモデル。取得できなかった場合はnull
	 */
	private ListModel runSearch() {
		// A missing token, store or holder returns null without touching the holder or notifying
		// the listener.
		if (this.authToken == null || this.noteStore == null || this.holder == null) {
			return null;
		}
		
		ArrayList noteList;
		try {
			noteList = this.fetchNotes(this.authToken, this.noteStore, this.query, this.sinceTime);
		} catch (Exception e) {
			// Any failure, including the no-new-notes case, returns null and leaves the holder as
			// it was.
			return null;
		}
		this.holder.setItems(noteList);
		// The listener is notified before thumbnails load, so it first sees rows with placeholder
		// images.
		this.evernote.handler.post(new ListNotifier(this));
		ListModel model = this.holder.getModel();
		
		// サムネイル画像をリストモデルに設定する
		for (ListIter iter = new ListIter(model, new ListPath(0)); !iter.isLast(); iter.next()) {
			Bitmap bitmap = model.getImageValue(iter, "thumbnail");
			if (bitmap != null && !bitmap.equals(this.evernote.placeholderBitmap)) {
				continue;
			}
			String thumbnailUrl = model.getStringValue(iter, "thumbnailurl");
			try {
				URL url = new URL(thumbnailUrl);
				URLConnection connect = url.openConnection();
				// The thumbnail request authenticates with the token sent as an "auth" cookie;
				// connecting and reading each time out after 30 seconds.
				connect.setRequestProperty("Cookie","auth="+this.authToken);
				connect.setConnectTimeout(30000);
				connect.setReadTimeout(30000);
				connect.connect();
				InputStream inputStream = connect.getInputStream();
				android.graphics.Bitmap cachedBitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
				if (cachedBitmap != null) {
					// The decoded image is wrapped in the model's Bitmap type before the platform
					// bitmap is recycled.
					Bitmap newBitmap = new Bitmap(cachedBitmap);
					cachedBitmap.recycle();
					// The updater gets its own ListIter at the current row, since the loop's
					// iterator keeps moving on.
					this.evernote.handler.post(new ThumbnailUpdater(this, model, new ListIter(model, new ListPath(iter)), newBitmap));
				}
			} catch (Exception e) {
			}
		}
		return this.holder.getModel();
	}

	/**
	 * バックグラウンドで実行される処理。
	 */
	protected final Object doInBackground(Object[] params) {
		// The task result is the holder's model, or null when runSearch stopped early.
		return this.runSearch();
	}
}
