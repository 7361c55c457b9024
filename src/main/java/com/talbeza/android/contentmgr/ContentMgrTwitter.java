/*
 * Manages one Twitter account for the whole process. The constructor restores any saved token,
 * getAuthorizationUrl followed by authorize completes a new sign-in and saves the token, and
 * logout forgets it. updateTimeline only starts a request; the result comes back through the
 * listener object given to the twitter4j client, which must call finishRequest when done.
 * requestInProgress allows one timeline request at a time.
 */
package com.talbeza.android.contentmgr;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import twitter4j.AsyncTwitter;
import twitter4j.AsyncTwitterFactory;
import twitter4j.Paging;
import twitter4j.http.AccessToken;
import twitter4j.http.RequestToken;

/**
 * Signs in to Twitter with OAuth and loads the home timeline through twitter4j's asynchronous
 * client; ContentMgrTwitterListener fills timeline and reports to the listener. The access token
 * is kept in the preferences. One shared instance per process; the first Context passed wins.
 */
public class ContentMgrTwitter extends ContentMgr {

    public static final String accessTokenKey = "TwitterAccessToken";
    public static final String accessTokenSecretKey = "TwitterAccessTokenSecret";
    public static final String callbackUrl = "nfls://twitterauthcallback";
    private static final String consumerKey = "YOUR_TWITTER_CONSUMER_KEY";
    private static final String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";

    private static final int pageSize = 50;

    public String accessToken;
    private String accessTokenSecret;
    private RequestToken requestToken;
    private AsyncTwitter client;
    TwitterTimelineCallback listener = null;
    /**
     * True from the start of updateTimeline until finishRequest runs; while it is true, further
     * updateTimeline calls throw instead of starting a second request.
     */
    boolean requestInProgress = false;
    public final ArrayList timeline = new ArrayList();

    private static ContentMgrTwitter instance = null;

    /**
     * The method is not synchronized, so the first call should come from one thread; later calls
     * ignore their Context and return the same object.
     */
    public static ContentMgrTwitter getInstance(Context c) {
        if (instance == null) {
            instance = new ContentMgrTwitter(c);
        }
        return instance;
    }

    private ContentMgrTwitter(Context c) {
        super(c);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        accessToken = pref.getString(accessTokenKey, null);
        accessTokenSecret = pref.getString(accessTokenSecretKey, null);
        // The client is built with this manager's listener, so every asynchronous result reaches
        // that listener rather than the caller.
        client = new AsyncTwitterFactory(new ContentMgrTwitterListener(this)).getOAuthAuthorizedInstance(consumerKey, consumerSecret);
        // A saved token is attached at once, so isAuthorized is true and no sign-in is needed
        // after a restart.
        if (accessToken != null) {
            client.setOAuthAccessToken(new AccessToken(accessToken, accessTokenSecret));
        }
    }

    /**
     * Static helper that clears the busy flag; if it is not called after each load, every later
     * updateTimeline call throws.
     */
    static void finishRequest(ContentMgrTwitter twitter) {
        twitter.requestInProgress = false;
    }

    public final void setListener(TwitterTimelineCallback listener) {
        this.listener = listener;
    }

    public final boolean isAuthorized() {
        return accessToken != null;
    }

    /**
     * Asks for a request token; the returned page sends the user back to callbackUrl with the
     * verifier that authorize takes.
     */
    public final String getAuthorizationUrl() throws ServiceException {
        try {
            // The request token is kept in a field because authorize needs the same one; any
            // failure here becomes a connection error.
            requestToken = client.getOAuthRequestToken(callbackUrl);
            return requestToken.getAuthorizationURL();
        } catch (Exception e) {
            throw new ServiceException(ServiceException.CONNECTION_ERROR);
        }
    }

    /**
     * Exchanges the request token and the verifier for an access token, which is kept.
     */
    public final void authorize(String verifier) throws ServiceException {
        try {
            AccessToken token = client.getOAuthAccessToken(requestToken, verifier);
            client.setOAuthAccessToken(token);
            accessToken = token.getToken();
            accessTokenSecret = token.getTokenSecret();
        } catch (Exception e) {
            throw new ServiceException(ServiceException.AUTH_ERROR);
        }
        // Reached only when the exchange succeeded; commit writes synchronously, so the token is
        // stored before this method returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(accessTokenKey, accessToken)
                .putString(accessTokenSecretKey, accessTokenSecret).commit();
    }

    public final void logout() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(accessTokenKey).remove(accessTokenSecretKey).commit();
        accessToken = null;
        accessTokenSecret = null;
        timeline.clear();
        // The old client still holds the access token, so it is shut down and replaced by a fresh,
        // unauthorized one with a new listener.
        client.shutdown();
        client = new AsyncTwitterFactory(new ContentMgrTwitterListener(this)).getOAuthAuthorizedInstance(consumerKey, consumerSecret);
    }

    /**
     * Starts loading the newest statuses of the home timeline; the listener gets them.
     */
    public final void updateTimeline() throws ServiceException {
        if (!isAuthorized()) {
            throw new ServiceException(ServiceException.AUTH_ERROR);
        }
        if (requestInProgress) {
            throw new ServiceException("Update already in progress");
        }
        requestInProgress = true;
        // Page 1 holds the newest statuses, at most pageSize of them; the call returns at once and
        // the result arrives through the client's listener.
        client.getHomeTimeline(new Paging(1, pageSize));
    }
}
