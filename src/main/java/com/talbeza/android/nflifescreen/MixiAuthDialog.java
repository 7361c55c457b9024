/*
 * Sign-in dialog for mixi. It builds a coloured "mixi" header. It also installs a web view client
 * that watches for the sign-in redirect, exchanges the code and closes the dialog.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sign-in page for mixi. Its redirect to nfls://mixiauthcallback carries the code that is exchanged
 * for the refresh token; the dialog then closes.
 */
public final class MixiAuthDialog extends AuthDialog {
    /**
     * ARGB value; the top byte 0xff makes it fully opaque.
     */
    private static final int headerBackgroundColor = 0xffd1ad5a;

    public MixiAuthDialog(Context context, String url) {
        super(context, url);
    }

    @Override
    protected void initContent() {
        // The title view is assigned to a field of AuthDialog, which places it; only its text and
        // look are set here.
        this.titleView = new TextView(this.getContext());
        this.titleView.setText("mixi");
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // The header colour is the class constant, drawn behind white bold text.
        this.titleView.setBackgroundColor(headerBackgroundColor);
    }

    @Override
    protected void setupWebView() {
        // The parent sets up webView first; the call below then replaces its client, because a
        // WebView holds only one WebViewClient.
        super.setupWebView();
        this.webView.setWebViewClient(new MixiAuthWebViewClient(this));
    }
}
