/*
 * Shows the progress dialog only while the sign-in dialog itself is showing, so a page still
 * loading after dismissal does not bring up progress; likewise, dismissal is skipped unless
 * progress is showing. Subclasses add redirect handling.
 */
package com.talbeza.android.nflifescreen;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of a sign-in dialog: its progress dialog shows while a page loads.
 */
public class DialogWebViewClient extends WebViewClient {
    final AuthDialog dialog;

    protected DialogWebViewClient(AuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (dialog.progressDialog != null && dialog.isShowing()) {
            dialog.progressDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
            dialog.progressDialog.dismiss();
        }
    }
}
