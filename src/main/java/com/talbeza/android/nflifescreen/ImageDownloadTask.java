/*
 * Downloads one thumbnail by URL in the background and converts the platform bitmap into the list
 * library's Bitmap. Back on the UI thread, onPostExecute stores the image in the service's
 * URL-to-bitmap map. It then sets the image on list rows whose thumbnailurl matches that URL.
 */
package com.talbeza.android.nflifescreen;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import garleto.Bitmap;
import garleto.ListIter;
import garleto.ListPath;

//
//ニュースフィードのアイテムにサムネイル画像を設定するための非同期処理
//
public final class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

	final RemoteService service;
	/**
	 * Set in doInBackground and read in onPostExecute, so each instance handles one URL, matching
	 * AsyncTask's single-execution rule.
	 */
	private String currentUrl = null;
	private static final String TAG = "ImageDownloadTask";


	//
	//コンストラクタ
	//
	protected ImageDownloadTask(RemoteService service) {
		this.service = service;
	}


	//
	//ストリームを閉じてエンティティの内容を破棄する
	//  
	private static void closeConnection(final HttpEntity entity,final InputStream is) throws IOException {
		if (is != null) {
			is.close();
		}
		// The entity is released even when no stream was opened.
		entity.consumeContent();
	}


	//
	//サムネイル画像のダウンロード
	//
	private static Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		final HttpGet getRequest = new HttpGet(url);
		final HttpClient getClient = new DefaultHttpClient();
		try {
			HttpResponse response = getClient.execute(getRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200 gives null, which onPostExecute ignores.
			if (statusCode != HttpStatus.SC_OK) { 	
				response.getStatusLine().getReasonPhrase(); 
				return null;
			}
			final HttpEntity entity = response.getEntity();
			if (entity == null) {
				return null;
			}
			InputStream is = null;
			try {
				is = new BufferedHttpEntity(entity).getContent();
				// The platform bitmap is recycled as soon as the garleto Bitmap has been built
				// from it.
				final android.graphics.Bitmap buffer = BitmapFactory.decodeStream(is);
				bitmap = new Bitmap(buffer);
				buffer.recycle();
			} finally { 	
				closeConnection(entity,is);
			}
		} 	catch (Exception e) { 	
			getRequest.abort();
		} 
		return bitmap;
	}
	
	
	//
	//サムネイル画像のダウンロード（バックグラウンド処理）
	//
	@Override
	protected Bitmap doInBackground(String... arg) {
		Bitmap bitmap = null;
		// A null URL skips the download, and the null result makes onPostExecute return early.
		if (arg[0]==null){
			return bitmap;
		}
		currentUrl = arg[0];
		bitmap = downloadBitmap(arg[0]);
		return bitmap;
	}

	
	//
	//サムネイル画像のリストへの追加（メイン処理）
	//
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// Nothing is stored for a failed download or a cancelled task.
		if ((bitmap==null)||(isCancelled())){
			return;
		}
		service.itemMap.put(currentUrl, bitmap);
		// Starts at path 0 and compares each visited row's thumbnailurl with this URL, so several
		// rows sharing one URL can all receive the same image.
		ListIter iter = new ListIter(service.listModel, new ListPath(0));
		while (!iter.isLast()) {
			String s = service.listModel.getStringValue(iter, "thumbnailurl");
			if (currentUrl.equals(s)){
				service.listModel.setValue(iter, "thumbnail",bitmap);
			}
			iter.next();
		}
	}

}
