/*
 * initContent builds a bold white title bar on the header colour; setupWebView lets AuthDialog
 * configure the web view first and then replaces its client, so the redirect-catching client is
 * the one that stays.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sign-in page for Facebook. Its redirect to fbconnect://success carries the access token and its
 * lifetime in the fragment; they are saved and the dialog closes.
 */
public final class FacebookAuthDialog extends AuthDialog {
    /**
     * ARGB value; the top byte 0xff makes it fully opaque.
     */
    private static final int headerBackgroundColor = 0xff3b5998;

    public FacebookAuthDialog(Context context, String url) {
        super(context, url);
    }

    @Override
    protected void initContent() {
        this.titleView = new TextView(this.getContext());
        this.titleView.setText("Facebook");
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.titleView.setBackgroundColor(headerBackgroundColor);
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        this.webView.setWebViewClient(new FacebookAuthWebViewClient(this));
    }
}
