/*
 * Web view client for the mixi sign-in dialog. Every URL that does not start with
 * ContentMgrMixi.redirectUri loads normally. The redirect itself is intercepted: any "code" query
 * parameter is handed to the mixi content manager for token exchange, then the dialog is
 * dismissed.
 */
package com.talbeza.android.nflifescreen;

import android.net.Uri;
import android.webkit.WebView;

import com.talbeza.android.contentmgr.ContentMgrMixi;

/**
 * Catches the mixi sign-in redirect: its code is exchanged for the refresh token and the dialog
 * closes.
 */
final class MixiAuthWebViewClient extends DialogWebViewClient {

    MixiAuthWebViewClient(MixiAuthDialog authDialog) {
        super(authDialog);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(ContentMgrMixi.redirectUri)) {
            // False lets the WebView load sign-in pages itself.
            return false;
        }
        String code = Uri.parse(url).getQueryParameter("code");
        // A redirect without a code, such as a refused sign-in, exchanges nothing but still closes
        // the dialog.
        if (code != null) {
            ContentMgrMixi.getInstance(view.getContext()).exchangeCodeForToken(code);
        }
        dialog.dismiss();
        // True keeps the WebView from trying to load the redirect address.
        return true;
    }
}
