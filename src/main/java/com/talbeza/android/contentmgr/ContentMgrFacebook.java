package com.talbeza.android.contentmgr;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * One shared instance per process, created from the first Context passed to getInstance.
 */
public class ContentMgrFacebook extends ContentMgr {

	private static final String TAG = "ContentMgrFacebook";
	
	public static final String appId		= "YOUR_FACEBOOK_APP_ID";
	static final String pictureUrl			= System.getProperty("facebook.pictureUrl", "http://graph.facebook.com/");
	public static final String redirectUrl	= "fbconnect://success";
	public static final String[] scopes		= new String[] {"read_stream", "offline_access"};
	
	public static final String accessTokenKey		= "FacebookAccessToken";
	private static final String pageLimit	= "50";

	private static final Uri graph					= Uri.parse(System.getProperty("facebook.graphUrl", "https://graph.facebook.com/"));
	private static final String scheme				= graph.getScheme();
	private static final String host				= graph.getEncodedAuthority();
	private static final String authorizePath		= "oauth/authorize";

	private static ContentMgrFacebook instance = null;

	public com.a.a.g session 		= null;
	public Handler handler 			= null;
	public com.a.a.a request		= null;
	
	FacebookFeedCallback listener	= null;
    
	boolean updateInProgress		= false;

	/**
	 * Created lazily on first use. Later calls return the existing instance and ignore c.
	 */
	public static ContentMgrFacebook getInstance(Context c) {
		if (instance == null) {
			instance = new ContentMgrFacebook(c);
		}
		return instance;
	}
	
	private ContentMgrFacebook(Context c) {
		super(c);
		
        session = new com.a.a.g();
		handler = new Handler();
		request = new com.a.a.a(session);
	};
	
	/**
	 * - Clear access token stored in memory, as well as on internal storage
	 */
	public final void logout() {
		com.a.a.n.b();
		com.a.a.a mRequest = new com.a.a.a(session);
		mRequest.a(context, new FacebookSessionListener(this));
		session.a("");
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = settings.edit();
		// The key is removed rather than blanked. hasAccessToken reads a missing key as "" and
		// returns false.
		editor.remove(accessTokenKey);
		editor.commit();
	}
    
	/**
	 * - Attach a FacebookFeedCallback listener...
	 */
	public final void setListener(FacebookFeedCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * - Set the access token and its expiry in memory, and store the token on internal storage
	 * if the session is valid...
	 */
	public final void saveAccessToken(String token, String expires) {
		session.a(token);
		session.b(expires);
		if (session.a()) {
			com.a.a.n.a();
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = settings.edit();
			// Only the token is persisted, and only when session.a() returns true. expires is
			// never written to preferences.
			editor.putString(accessTokenKey, token);
			editor.commit();				
	    }
	}

	/**
	 * - Look up the token stored in memory, then on internal storage, and
	 * let the caller know if we have one...
	 * 
	 */
	public final boolean hasAccessToken() {
		// The in-memory token is checked first. A stored token is passed to session.a so the next
		// call skips the preferences read.
		if (session.b() != null && session.b().length() > 0) {
			return true;
		}
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    	String token = prefs.getString(accessTokenKey, "");
        if (token.length() > 0 ) {
        	session.a(token);
        	return true;
        } else {
        	return false;
        }
	}
    
	/**
	 * - Build up the authorization url, wired with the necessary parameters...
	 * 
	 */
	public final String buildAuthUrl() {
    	Uri.Builder b = new Uri.Builder();
    	b.scheme(scheme);
    	b.encodedAuthority(host);
    	b.path(authorizePath);
    	b.appendQueryParameter("client_id", appId);
    	// scope is left out entirely when scopes is empty. With the two current scopes,
    	// appendQueryParameter encodes the value as read_stream%2Coffline_access.
    	if (scopes.length > 0) {
	    	b.appendQueryParameter("scope", TextUtils.join(",", scopes));
    	}
    	b.appendQueryParameter("type", "user_agent");
    	b.appendQueryParameter("redirect_uri", redirectUrl);
    	b.appendQueryParameter("display", "touch");
    	b.appendQueryParameter("access_token", session.b());
		Uri u = b.build();
		return u.toString();		
	}

	static void finishUpdate(ContentMgrFacebook facebook) {
		facebook.updateInProgress = false;
	}

	public final void fetchHomeFeed() throws ServiceException {
		// A second call while the flag is set throws instead of sending another request.
		// FacebookRequestListener clears the flag through finishUpdate when the request ends.
		if (updateInProgress) {
			throw new ServiceException("Update already in progress");
		}
		updateInProgress = true;
		Bundle params 		= new Bundle();
		// The page size goes to the request as the string "50".
		params.putString("limit", pageLimit);
		request.a("me/home", params, "GET", new FacebookRequestListener(this));
	}	
}
