/*
 * Twitter variant of AuthDialog. It builds a bold white "Twitter" title bar with a fixed
 * background colour and the app logo on its left, and it installs TwitterAuthWebViewClient on the
 * web view so that the OAuth callback URL is caught.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class TwitterAuthDialog extends AuthDialog {

    private static final String LOG_TAG = "TwitterAuthDialog";
    static final int paddingTiny = 2;
    static final int paddingSmall = 4;
    private static final int headerBackgroundColor = 0xff7cbee0;

    public TwitterAuthDialog(Context context, String url) {
        super(context, url);
    }

    @Override
    protected void initContent() {
        Drawable headerIcon = this.getContext().getResources().getDrawable(R.drawable.netfrontlifescreen_logo);
        this.titleView = new TextView(this.getContext());
        this.titleView.setText("Twitter");
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.titleView.setBackgroundColor(headerBackgroundColor);
        // The left padding is paddingSmall + paddingTiny = 6 pixels, and the other three sides are
        // 4.
        this.titleView.setPadding(paddingSmall + paddingTiny, paddingSmall, paddingSmall, paddingSmall);
        // The gap between the logo and the text is the same 6 pixels.
        this.titleView.setCompoundDrawablePadding(paddingSmall + paddingTiny);
        this.titleView.setCompoundDrawablesWithIntrinsicBounds(headerIcon, null, null, null);
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        // Set after super.setupWebView() so this client is the one in place once setup ends.
        this.webView.setWebViewClient(new TwitterAuthWebViewClient(this));
    }
}
