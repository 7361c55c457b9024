/*
 * Base class for Mixi GET requests. The constructor builds a client and a request that carries the
 * manager's OAuth access token. fetchContent sends the request and returns the response body
 * decoded as UTF-8. On a 401 reply it asks the manager to refresh the token and rebuilds the
 * request with the new token before sending again.
 */
package com.talbeza.android.contentmgr;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * MixiのHTTPリクエストを行う抽象クラス。
 * 
 */
abstract class MixiHttpRequest {
	final ContentMgrMixi mixi;
	protected String baseUrl;
	private String url;
	private HttpClient client;
	private HttpGet request;

	/**
	 * MixiHttpRequestのインスタンスを生成する。
	 * 
	 * @param mixi Mixiのコンテンツ管理クラス
	 * @param url URL
	 */
	public MixiHttpRequest(ContentMgrMixi mixi, String url) {
		this.mixi = mixi;
		this.url = url;
		this.client = new DefaultHttpClient();
		this.request = new HttpGet(this.url);
		// The header value is "OAuth " followed by the manager's accessToken as it is at
		// construction time.
		this.request.addHeader("Authorization", "OAuth " + mixi.accessToken);
	}
	
	/**
	 * MixiにHTTPリクエストを送信し、レスポンスをコンテントとして返す。
	 * 
	 * @return コンテント
	 */
	protected final String fetchContent() {
		String content = "";
		HttpResponse response;
		try {
			response = this.client.execute(this.request);
		} catch (Exception e) {
			return content;
		}
		// 401 Unauthorizedならアクセストークンを更新してリクエストを作り直す
		if (response.getStatusLine().getStatusCode() == 401) {
			try {
				// If the refresh fails, the call ends with the still-empty content and no second
				// request.
				this.mixi.refreshAccessToken();
			} catch (ServiceException e) {
				return content;
			}
			// The request is rebuilt rather than reused so that its header carries the refreshed
			// token.
			this.request = new HttpGet(this.url);
			this.request.addHeader("Authorization", "OAuth " + mixi.accessToken);
		}
		try {
			// The first reply's entity is consumed before the request is executed again; the body
			// returned always comes from this second execution.
			EntityUtils.consume(response.getEntity());
			response = this.client.execute(this.request);
			byte[] data = new byte[1024];
			int read;
			InputStream in = response.getEntity().getContent();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			while ((read = in.read(data, 0, 1024)) != -1) {
				// The bytes are decoded as UTF-8 only once all are read, so no character is split.
				body.write(data, 0, read);
			}
			in.close();
			content = body.toString("UTF-8");
			return content;
		} catch (Exception e) {
			// On failure, an empty string is returned.
			return content;
		}
	}

}
