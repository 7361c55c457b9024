/*
 * Catches the Twitter OAuth callback inside the auth dialog's web view. A URL starting with the
 * callback prefix yields its oauth_verifier query parameter, which is passed to
 * ContentMgrTwitter.authorize before the dialog is dismissed; any other URL loads normally.
 */
package com.talbeza.android.nflifescreen;

import android.net.Uri;
import android.webkit.WebView;

import com.talbeza.android.contentmgr.ContentMgrTwitter;
import com.talbeza.android.contentmgr.ServiceException;

public final class TwitterAuthWebViewClient extends DialogWebViewClient {

    protected TwitterAuthWebViewClient(TwitterAuthDialog authDialog) {
        super(authDialog);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean rc = false;
        // Twitter OAuth callback: pass the verifier on and close the dialog
        if (url.startsWith("nfls://twitterauthcallback")) {
            Uri tempUri = Uri.parse(url);
            String verifier = tempUri.getQueryParameter("oauth_verifier");
            try {
                final ContentMgrTwitter twitter =
                    ContentMgrTwitter.getInstance(view.getContext());
                // A ServiceException is swallowed, so the dialog closes whether or not
                // authorization succeeds.
                twitter.authorize(verifier);
            } catch (ServiceException e) {
                // authorization failed; ignored
            }
            dialog.dismiss();
            // Returning true keeps the web view from trying to load the custom-scheme callback
            // URL.
            rc = true;
        } else {
            rc = false;
        }
        return rc;
    }

}
