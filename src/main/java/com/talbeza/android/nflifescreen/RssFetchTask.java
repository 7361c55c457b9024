/*
 * Fetches one RSS feed in the background and saves the text of the first title element as the
 * feed's name. It then reruns the settings screen's onResume on the UI thread so the new name
 * appears. On any failure the wrong-URL string is saved as the name instead.
 */
package com.talbeza.android.nflifescreen;

import android.os.AsyncTask;
import android.util.Xml;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;

//
// RSSフィードのタイトルを取得して保存するための非同期処理
//
public final class RssFetchTask extends AsyncTask<RssFeed, Void, Void> {

	final RSSSettings settings;
	
	
	//
	//コンストラクタ
	//
	public RssFetchTask(RSSSettings settings) {
		this.settings = settings;
	}
	
	
	//
	//onResumeの呼び直し
	//
	private void resumeSettings() {
		settings.onResume();
	}
	
	
	//
	//タイトルの取得（バックグラウンド処理）
	//
	@Override
	protected Void doInBackground(RssFeed... feeds){
		RssFeed rss = feeds[0];
		HttpClient client = new DefaultHttpClient();
		try{
			HttpGet get = new HttpGet(rss.url);
			HttpResponse res = client.execute(get);
			InputStream is = res.getEntity().getContent();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, null);
			int eventType = parser.getEventType();
			while(eventType != XmlPullParser.END_DOCUMENT){
				switch(eventType){
				// Only the first title tag counts; once it is read, parsing stops and the rest of
				// the stream is left unread.
				case XmlPullParser.START_TAG:
					if(parser.getName().equalsIgnoreCase("title")){
						rss.name = parser.nextText();
						RssDatabase.updateFeed(rss);
						return null;
					}
					break;
				}
				eventType = parser.next();
			}
		}catch(Throwable t){
			rss.name = this.settings.getResources().getString(R.string.wrong_url);
			RssDatabase.updateFeed(rss);
		}
		return null;
	}

	//
	//設定画面の再表示（メイン処理）
	//
	@Override
	protected void onPostExecute(Void v){
		// Runs after a failure as well, because doInBackground handles its own errors.
		resumeSettings();
	}
	
}
