/*
 * Any URL that does not start with the redirect loads normally; the redirect itself is never
 * loaded.
 */
package com.talbeza.android.nflifescreen;

import android.net.Uri;
import android.webkit.WebView;

import com.talbeza.android.contentmgr.ContentMgrFacebook;

/**
 * Catches the Facebook sign-in redirect: the access token and its lifetime in the fragment are
 * saved and the dialog closes.
 */
final class FacebookAuthWebViewClient extends DialogWebViewClient {

    FacebookAuthWebViewClient(FacebookAuthDialog authDialog) {
        super(authDialog);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(ContentMgrFacebook.redirectUrl)) {
            return false;
        }
        // The fragment is rewritten as a query so that getQueryParameter can read it: a fragment
        // access_token=abc&expires_in=3600 yields token abc and lifetime 3600. A missing fragment
        // gives no token, so nothing is saved, but the dialog still closes.
        Uri fragment = Uri.parse("fbconnect://success?" + Uri.parse(url).getFragment());
        String token = fragment.getQueryParameter("access_token");
        if (token != null) {
            ContentMgrFacebook.getInstance(view.getContext()).saveAccessToken(token, fragment.getQueryParameter("expires_in"));
        }
        dialog.dismiss();
        return true;
    }
}
