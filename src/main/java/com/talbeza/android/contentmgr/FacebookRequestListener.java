/*
 * Turns the outcome of a Facebook feed request into a call on the owning ContentMgrFacebook's
 * listener, then ends the update through ContentMgrFacebook.finishUpdate. Each failure callback
 * (service error, missing file, I/O error, malformed URL) first runs the superclass handler. Then,
 * if a listener is set, it reports null items with a ServiceException that names the cause. The
 * success callback parses the JSON response and reads its "data" array. It builds one FeedEntry
 * for each link, photo or status post and drops every other post type. Each callback finishes by
 * calling finishUpdate, whether or not a listener is present.
 */
package com.talbeza.android.contentmgr;

import com.talbeza.android.nflifescreen.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Facebookのリクエストサービスから結果が返ってきた場合のイベントリスナー。
 * 
 */
final class FacebookRequestListener extends com.a.a.e {
	/**
	 * Manager shared by all callbacks: its listener receives the results and its context supplies
	 * the localized default texts.
	 */
	final ContentMgrFacebook facebook;
	
	/**
	 * オブジェクトの生成。
	 * 
	 * @param facebook Facebookのコンテンツ管理クラス
	 */
	FacebookRequestListener(ContentMgrFacebook facebook) {
		this(facebook, (byte)0);
	}
	
	/**
	 * オブジェクトの生成。
	 * 
	 * @param facebook Facebookのコンテンツ管理クラス
	 * @param unused 未使用
	 */
	private FacebookRequestListener(ContentMgrFacebook facebook, byte unused) {
		this.facebook = facebook;
	}
	
	/**
	 * Facebookからエラーが返された場合に呼び出される。
	 * 
	 * @param e 例外
	 */
	public final void a(com.a.a.j e) {
		super.a(e);
		if (this.facebook.listener != null) {
			ServiceException exc = new ServiceException("Facebook error: " + e); 
			this.facebook.listener.onLoaded(null, exc);
		}
		// Called even when no listener is set, so the update is ended on this error too.
		ContentMgrFacebook.finishUpdate(this.facebook);
	}
	
	/**
	 * Facebookへのリクエストでファイルが見つからない場合に呼び出される。
	 * 
	 * @param e ファイルI/Oに関する例外
	 */
	public final void a(FileNotFoundException e) {
		super.a(e);
		if (this.facebook.listener != null) {
			ServiceException exc = new ServiceException("Facebook: file not found: " + e);
			this.facebook.listener.onLoaded(null, exc);
		}
		ContentMgrFacebook.finishUpdate(this.facebook);
	}

	/**
	 * Facebookへのリクエスト中にIOExceptionが発生した場合に呼び出される。
	 * 
	 * @param e ファイルI/Oに関する例外
	 */
	public final void a(IOException e) {
		super.a(e);
		// Unlike the other error callbacks, this one also prints the stack trace before notifying.
		e.printStackTrace();
		if (this.facebook.listener != null) {
			ServiceException exc = new ServiceException("Facebook IO error: " + e);
			this.facebook.listener.onLoaded(null, exc);
		}
		ContentMgrFacebook.finishUpdate(this.facebook);
	}

	/**
	 * Facebookへのリクエストが完了した場合に呼び出される。
	 * 
	 * @param jsonString サーバーからのレスポンス
	 */
	public final void a(String jsonString) {
		// Entries collected so far are delivered even when the loop stops on a parse error, so the
		// listener can get a partial list together with an exception.
		ArrayList items = new ArrayList();
		ServiceException serviceException = null;
		JSONObject jsonFeedArray = null;
		try {
			JSONTokener tokener = new JSONTokener(jsonString);
			// A top-level value that is not an object is reported as a parse failure.
			jsonFeedArray = (JSONObject)tokener.nextValue();
		} catch(JSONException | ClassCastException e) {
			if (this.facebook.listener != null) {
				ServiceException exc = new ServiceException("Facebook: failed parsing response: " + e);
				this.facebook.listener.onLoaded(null, exc);
			}
			ContentMgrFacebook.finishUpdate(this.facebook);
			return;
		}

		JSONArray jsonInnerArray = null;
		try {
			// A response object without a "data" array is reported as an error and ends the update
			// with no items.
			jsonInnerArray = jsonFeedArray.getJSONArray("data");
		} catch (JSONException e) {
			if (this.facebook.listener != null) {
				ServiceException exc = new ServiceException("Facebook: no \"data\" object: " + e);
				this.facebook.listener.onLoaded(null, exc);
			}
			ContentMgrFacebook.finishUpdate(this.facebook);
			return;
		}

		try {
			int index = 0;
			while (true) {
				// org.json's isNull is true both for a JSON null and for an index past the end, so
				// the loop stops after the last element or at the first null entry.
				if (jsonInnerArray.isNull(index)) {
					break;
				}
				JSONObject elem = null;
				elem = jsonInnerArray.getJSONObject(index);
				FeedEntry entry = new FeedEntry();
				entry.title = elem.getString("id");
				entry.author = "http://www.facebook.com";
				entry.setDate(elem.getString("created_time"));
				String postType = elem.getString("type");
				JSONObject id2Elem = elem.getJSONObject("from");
				// The poster's name goes to summary and the poster id to link; category is built
				// as pictureUrl + poster id + "/picture".
				entry.summary = id2Elem.getString("name");
				entry.link = id2Elem.getString("id");
				entry.category = ContentMgrFacebook.pictureUrl + entry.link + "/picture";
				
				if (elem.has("message")) {
					// messageに本文入っているからcaptionよりも優先させる
					entry.mimeType = elem.getString("message");
					// The post id is split on underscores and only the second part is kept, e.g.
					// id "12_34" gives title "34"; that part and the poster id then form the story
					// link in author.
					String[] splitId = entry.title.split("_");
					entry.title = splitId[1];
					entry.author = "http://touch.facebook.com/#/story.php?id=" + entry.link + "&story_fbid=" + entry.title;
				} else if (elem.has("caption")) {
					entry.mimeType = elem.getString("caption");
				} else {
					entry.mimeType = null;
				}

				// The type, compared ignoring case, picks the priority value and, when neither
				// message nor caption was present, a localized default text.
				if (postType.equalsIgnoreCase("link")) {
					entry.priority = FeedEntry.pendingCount;
					if (entry.mimeType == null) {
						entry.mimeType = this.facebook.context.getString(R.string.facebook_link);
					}
				} else if (postType.equalsIgnoreCase("photo")) {
					entry.priority = FeedEntry.failedCount;
					if (entry.mimeType == null) {
						entry.mimeType = this.facebook.context.getString(R.string.facebook_photo);
					}
				} else if (postType.equalsIgnoreCase("status")) {
					entry.priority = FeedEntry.loadedCount;
					if (entry.mimeType == null) {
						entry.mimeType = this.facebook.context.getString(R.string.facebook_status);
					}
				} else {
					// Any other post type is skipped without being added; index still advances so
					// the loop moves on.
					index++;
					continue;
				}
				items.add(entry);
				index++;
			} 
		} catch (JSONException e) {
			// A missing field in any entry ends the whole loop; entries added before it are kept
			// and sent along with this exception.
			serviceException = new ServiceException("Facebook: Json parse error: " + e);
		}
		
		if (this.facebook.listener != null) {
			this.facebook.listener.onLoaded(items, serviceException);
		}
		ContentMgrFacebook.finishUpdate(this.facebook);
	}
	
	/**
	 * Facebookへのリクエスト処理がURLの不正で失敗した場合に呼び出される。
	 * 
	 * @param e URLに関する例外
	 */
	public final void a(MalformedURLException e) {
		super.a(e);
		if (this.facebook.listener != null) {
			ServiceException exc = new ServiceException("Facebook: malformed URL: " + e);
			this.facebook.listener.onLoaded(null, exc);
		}
		ContentMgrFacebook.finishUpdate(this.facebook);
	}
}
