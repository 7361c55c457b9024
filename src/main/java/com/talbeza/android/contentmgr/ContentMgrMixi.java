/*
 * Runs the mixi OAuth 2.0 token flow and starts feed updates through one shared instance.
 * exchangeCodeForToken posts an authorization code to the token endpoint, keeps the returned
 * access token in memory and saves the refresh token in the default SharedPreferences under
 * refreshTokenKey. refreshAccessToken later posts that refresh token to get a fresh access token,
 * and removes the saved one when the server answers invalid_grant. startUpdate refuses to overlap
 * runs through updateInProgress and hands the work to a MixiUpdateTask built on this instance.
 */
package com.talbeza.android.contentmgr;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ContentMgrMixi extends ContentMgr {

    private static final String TAG 		= "ContentMgrMixi";

    private static final int httpUnauthorized = 401;
    
    public static final String refreshTokenKey	= "MixiRefreshToken";
	public static final String redirectUri		= "nfls://mixiauthcallback";

	private static final String 	clientId	= "YOUR_MIXI_CLIENT_ID";
	private static final String 	clientSecret= "YOUR_MIXI_CLIENT_SECRET";
	static final int        requestLimit= 20;
	static final String     tokenUrl    = System.getProperty("mixi.tokenUrl", "https://secure.mixi-platform.com/2/token");

	/**
	 * The authorization page asks for a code response with the r_updates and r_profile scopes,
	 * with the space between them percent-encoded; the code it yields is what exchangeCodeForToken
	 * takes.
	 */
	public static final String authorizeUrl = System.getProperty("mixi.authorizeUrl", "https://mixi.jp/connect_authorize.pl") + 
															"?client_id=" 	+ clientId +
															"&response_type=code" 	+
															"&scope=r_updates%20r_profile" +
															"&display=touch";
    
	public String refreshToken;
	String 	accessToken;
    MixiFeedCallback listener	= null;
	boolean updateInProgress		= false;    
    
    private static ContentMgrMixi instance = null;

	/**
	 * Creates the instance on the first call; the Context given on later calls is ignored.
	 */
	public static ContentMgrMixi getInstance(Context c) {
		if (instance == null) {
			instance = new ContentMgrMixi(c);
		}
		return instance;
	}
    
    private ContentMgrMixi(Context c) {
    	super(c);
    }
  

    /**
     * - Use the stored refresh token to obtain a new access token...
     */
    void refreshAccessToken() throws ServiceException  {
    	
    	// Presence is judged by the preferences key, not by the field, so this throws whenever
    	// nothing has been saved.
    	if (hasRefreshToken() == false) {
    		throw new ServiceException("No authenticated account; can't refresh access token");

    	}
    	// The field is filled from preferences the first time it is found empty.
    	if (refreshToken == null || refreshToken.length() == 0) {
    		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    		refreshToken = pref.getString(refreshTokenKey, "");
    	}
    	
    	DefaultHttpClient 	h = new DefaultHttpClient();
    	HttpPost 			p = new HttpPost(tokenUrl);
    	
    	try {
			ArrayList<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>(5);		
			valuePairs.add(new BasicNameValuePair("grant_type","refresh_token"));
			valuePairs.add(new BasicNameValuePair("client_id", clientId));
			valuePairs.add(new BasicNameValuePair("client_secret", clientSecret));
			valuePairs.add(new BasicNameValuePair("refresh_token", refreshToken));
	    	p.setEntity(new UrlEncodedFormEntity(valuePairs));       	    	
	    	HttpResponse 	 r    = h.execute(p);
	    	HttpEntity		 e    = r.getEntity();
	    	InputStream		 is   = e.getContent();
			byte byteBuffer[] 	  = new byte[256];
			int numOfBytes; 
			String stringBuffer   = "";
			// The body is read 256 bytes at a time and appended as strings until read returns -1.
			while ((numOfBytes = is.read(byteBuffer, 0, byteBuffer.length)) != -1) {
				stringBuffer += new String(byteBuffer, 0, numOfBytes);
			}
			is.close();
			JSONTokener jsonTokenizer = new JSONTokener(stringBuffer);
			// A body that is not a JSON object fails the cast; that exception, like network and
			// parsing errors, is swallowed by the empty catch, leaving accessToken as it was.
			JSONObject root = (JSONObject) jsonTokenizer.nextValue();
			if (root.has("error")) {
				String error = root.getString("error");
				// Only invalid_grant removes the saved token, after which hasRefreshToken is false
				// and the next refresh throws; other errors just return. The in-memory field keeps
				// its value.
				if (error.contentEquals("invalid_grant")) {
					this.clearRefreshToken();
				}
				return;
			}
			accessToken = root.getString("access_token");
			String expiresIn = root.getString("expires_in");
		} catch (Exception e) {
		}  
    }
 
    public final void clearRefreshToken() {
    	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(refreshTokenKey);
		editor.commit();    	
    }
    
    /**
     * - Attach a MixiFeedCallback listener...
     */
    public final void setListener(MixiFeedCallback listener) {
    	this.listener = listener;
    }   
     
	/**
	 * - Exchange their authorization code for an oauth 2.0 refresh token. Once we have it, 
	 * permanently save it to shared preferences...
	 */
	public final void exchangeCodeForToken(String code) {
    	DefaultHttpClient 	h = new DefaultHttpClient();
    	HttpPost 			p = new HttpPost(tokenUrl);
    	
    	try {
			ArrayList<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>(5);		
			valuePairs.add(new BasicNameValuePair("grant_type","authorization_code"));
			valuePairs.add(new BasicNameValuePair("client_id", clientId));
			valuePairs.add(new BasicNameValuePair("client_secret", clientSecret));
			valuePairs.add(new BasicNameValuePair("code", code));
			valuePairs.add(new BasicNameValuePair("redirect_uri",redirectUri));
	    	p.setEntity(new UrlEncodedFormEntity(valuePairs));       	    	
	    	HttpResponse 	 r    = h.execute(p);
	    	HttpEntity		 e    = r.getEntity();
	    	InputStream		 is   = e.getContent();
			byte byteBuffer[] 	  = new byte[256];
			int numOfBytes; 
			String stringBuffer   = "";
			while ((numOfBytes = is.read(byteBuffer, 0, byteBuffer.length)) != -1) {
				stringBuffer += new String(byteBuffer, 0, numOfBytes);
			}
			is.close();
			JSONTokener jsonTokenizer = new JSONTokener(stringBuffer);
			JSONObject root = (JSONObject) jsonTokenizer.nextValue();
			// All three fields must parse before the refresh token is committed; a response
			// missing expires_in throws after refreshToken and accessToken were set in memory but
			// before anything is saved.
			refreshToken 		  = root.getString("refresh_token");
			accessToken 	   	  = root.getString("access_token");
			String expiresIn      = root.getString("expires_in");
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(refreshTokenKey,refreshToken);
			editor.commit();
		} catch (Exception e) {
		}    	
	}
	
	/**
	 * - Check to see if we have a refresh token already
	 */
	public final boolean hasRefreshToken() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		// Any stored value, even an empty string, counts as having a token.
		if (pref.contains(refreshTokenKey)) {
			return true;
		}
		return false;
	}	
   
	public final void startUpdate() throws ServiceException {
		// The flag is set before the task is created, so a second call throws until something
		// clears updateInProgress.
		if (updateInProgress) {
			throw new ServiceException("Update already in progress");
		}
		updateInProgress = true;
		MixiUpdateTask t = new MixiUpdateTask(this);
		t.execute();
	}
}
