/*
 * Signs in to Evernote over Thrift and keeps the resulting NoteStore client and token.
 * connectUserStore must run first because authenticate calls the userStore it creates. A
 * successful authenticate opens the shard's NoteStore and saves account, token and shard to
 * private SharedPreferences. Later, hasStoredCredentials tells whether that data exists, and
 * authenticateSaved rebuilds the NoteStore from it without contacting the user store. signOut
 * drops the client and token and wipes the saved keys.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.content.SharedPreferences;

import com.evernote.edam.error.EDAMUserException;

import com.evernote.thrift.protocol.TBinaryProtocol;
import com.evernote.thrift.transport.THttpClient;

final class EvernoteAuthService {
    private final String tag = "EvernoteAuthService";
    final EvernoteAuthDialog service;
    public EvernoteAuthService(EvernoteAuthDialog authService) {
        this.service = authService;
        // Reads service.context, so the EvernoteAuthDialog must already have its context set.
        prefs = service.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    com.evernote.edam.userstore.UserStore.Client userStore = null;
    com.evernote.edam.notestore.NoteStore.Client noteStore = null;
    String authToken = null;
    String shardId = null;
    String consumerKey = "YOUR_CONSUMER_KEY";
    String consumerSecret = "YOUR_CONSUMER_SECRET";
    String host = "www.evernote.com";
    /**
     * The evernote.url system property, when set, replaces the whole base, so all three URL fields
     * below follow it.
     */
    String base = System.getProperty("evernote.url", "https://" + host);
    String userUrl = base + "/edam/user";
    String noteStoreUrlPrefix = base + "/edam/note/";
    String shardUrlPrefix = base + "/shard/";

    final private String prefsName = "com.talbeza.android.sharedprefkey.evernote.signininformation";
    final private String   accountKey = "com.talbeza.android.sharedprefkey.evernote.account";
    final private String  passwordKey = "com.talbeza.android.sharedprefkey.evernote.password";
    final private String     tokenKey = "com.talbeza.android.sharedprefkey.evernote.token";
    final private String     shardKey = "com.talbeza.android.sharedprefkey.evernote.shard";
    final SharedPreferences prefs;

    /**
     * Always throws: builds a message from the error's parameter and a text for its code. For
     * example, INVALID_AUTH with parameter p yields "Error : p", a line break, then "Username
     * and/or password incorrect"; codes without a case add nothing after the line break.
     */
    private static void throwErrorMessage(EDAMUserException error) throws Exception {
        String message = "Error : " + error.getParameter() + "\n"; 
        switch (error.getErrorCode()) {
        case AUTH_EXPIRED:
            message += "Authentication token expired";
            break;
        case BAD_DATA_FORMAT:
            message += "The format of the request data was incorrect";
            break;
        case DATA_CONFLICT:
            message += "Change denied due to data model conflict";
            break;
        case DATA_REQUIRED:
            message += "A required parameter/field was absent";
            break;
        case ENML_VALIDATION:
            message += "Content of submitted note was malformed";
            break;
        case INTERNAL_ERROR:
            message += "Unexpected problem with the service";
            break;
        case INVALID_AUTH:
            message += "Username and/or password incorrect";
            break;
        case LIMIT_REACHED:
            message += "Operation denied due to data model limit";
            break;
        case PERMISSION_DENIED:
            message += "Not permitted to perform action";
            break;
        case QUOTA_REACHED:
            message += "Operation denied due to user storage limit";
            break;
        case SHARD_UNAVAILABLE:
            message += "Service shard with account data is temporarily down";
            break;
        case UNKNOWN:
            message += "No information available about the error";
        default:
            break;
        } 
        throw new Exception(message);          
    }

    /**
     * Connects to the user store and checks that the API version is supported.
     * @throws Exception if the protocol version is not compatible
     **/  
    public void connectUserStore() throws Exception {
        // Only builds the client once; later calls with userStore already set do nothing.
        if (userStore == null) {
            THttpClient userStoreTrans = new THttpClient(userUrl);
            TBinaryProtocol userStoreProt = new TBinaryProtocol(userStoreTrans);
            com.evernote.edam.userstore.UserStore.Client store = new com.evernote.edam.userstore.UserStore.Client(
                    userStoreProt, userStoreProt);
            
            // The client name and version 1.17 are sent to the service, which answers whether it
            // still accepts that protocol; userStore stays null when it does not.
            boolean versionOK = store.checkVersion("Evernote's EDAMDemo (Java)",
                (short) 1,
                (short) 17);
            if (!versionOK) {
                throw new Exception("Incomatible EDAM client protocol version");
            }        
            userStore = store;
            return ;
        }
    }


    protected boolean authenticate(final String username, final String password) throws Exception {
        // Null and empty credentials are rejected before any network call, each with its own
        // message.
        if (username == null || password == null) {
            throw new Exception("Both username and password must be set to procced authenticate.");
        }
        if (username.length() == 0 || password.length() == 0) {
            throw new Exception("Either username or password are set invalidate value.");
        }

        try {
            // Needs connectUserStore to have succeeded, since userStore is used directly.
            final com.evernote.edam.userstore.AuthenticationResult authResult = userStore.authenticate(username, password, consumerKey, consumerSecret);
            authToken = authResult.getAuthenticationToken();
            final com.evernote.edam.type.User user = authResult.getUser();
            shardId = user.getShardId();
            // The NoteStore URL ends in the user's shard id; for example, shard s1 gives
            // noteStoreUrlPrefix followed by s1.
            String noteStoreUrl = noteStoreUrlPrefix + user.getShardId();
            THttpClient noteStoreTrans = new THttpClient(noteStoreUrl);
            TBinaryProtocol noteStoreProt = new TBinaryProtocol(noteStoreTrans);
            noteStore = new com.evernote.edam.notestore.NoteStore.Client(
                    noteStoreProt, noteStoreProt);
            SharedPreferences.Editor editor = prefs.edit();
            // The password is not kept; the token and shard sign in again later.
            editor.putString(accountKey, username);
            editor.remove(passwordKey);
            editor.putString(tokenKey, authToken);
            editor.putString(shardKey, shardId);
            // commit writes the values synchronously before true is returned.
            editor.commit();            
            return true;
        } catch (EDAMUserException error) {
            // An EDAMUserException becomes a plain Exception with a readable message; other
            // exceptions pass through unchanged.
            throwErrorMessage(error);
        }
        // never get here
        return false;

    }

    /**
     * Restores token and shard from preferences and opens the NoteStore for that shard; call it
     * only when hasStoredCredentials is true, since missing values are read as null.
     */
    public void authenticateSaved() throws Exception {
        authToken = prefs.getString(tokenKey, null);
        shardId = prefs.getString(shardKey, null);
        THttpClient noteStoreTrans = new THttpClient(noteStoreUrlPrefix + shardId);
        TBinaryProtocol noteStoreProt = new TBinaryProtocol(noteStoreTrans);
        noteStore = new com.evernote.edam.notestore.NoteStore.Client(
                noteStoreProt, noteStoreProt);

    }

    /**
     * True only when both a token and an account name are saved; the shard key is not checked.
     */
    boolean hasStoredCredentials() {
        String mToken = prefs.getString(tokenKey, null);
        String mUserName = prefs.getString(accountKey, null);

        if (mToken == null || mUserName == null) {
            return false;
        } else {
            return true;
        }
    }
    private boolean clearStoredCredentials() {
        final SharedPreferences.Editor editor = prefs.edit();

        if (editor != null) {
                       editor.remove(accountKey);
                      editor.remove(passwordKey);
                      editor.remove(tokenKey);
                      editor.remove(shardKey);
                 return editor.commit();
        }
        return false;
   }

    /**
     * Clearing noteStore and authToken makes isLoggedIn false at once, whether or not the
     * preference commit succeeds.
     */
    public void signOut() {
        noteStore = null;
        authToken = null;
                 clearStoredCredentials();        

    }
    public com.evernote.edam.notestore.NoteStore.Client getNoteStore() {
        return noteStore;
    }
    public String getAuthToken() {
        return authToken;
    }
    /**
     * Example: with shard s1 this returns shardUrlPrefix followed by s1/thumb/.
     */
    public String getThumbUrlPrefix() {
        return String.format("%s%s/%s/", shardUrlPrefix, shardId, "thumb");
    }
    /**
     * Logged in means a NoteStore client and a token both exist, whether set by authenticate or by
     * authenticateSaved.
     */
    public boolean isLoggedIn() {
        return noteStore != null && authToken != null;
    }
}
