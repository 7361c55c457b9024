package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.talbeza.android.contentmgr.ContentMgrFacebook;

/**
 * Sign-in page for Facebook. Its redirect to fbconnect://success carries the access token and its
 * lifetime in the fragment; they are saved and the dialog closes.
 */
public final class FacebookAuthDialog extends AuthDialog {
    public FacebookAuthDialog(Context context, String url) {
        super(context, url);
    }

    @Override
    protected void initContent() {
        this.titleView = new TextView(this.getContext());
        this.titleView.setText("Facebook");
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.titleView.setBackgroundColor(0xff3b5998);
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        this.webView.setWebViewClient(new DialogWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith(ContentMgrFacebook.redirectUrl)) {
                    return false;
                }
                Uri fragment = Uri.parse("fbconnect://success?" + Uri.parse(url).getFragment());
                String token = fragment.getQueryParameter("access_token");
                if (token != null) {
                    ContentMgrFacebook.getInstance(view.getContext()).saveAccessToken(token, fragment.getQueryParameter("expires_in"));
                }
                dismiss();
                return true;
            }
        });
    }
}
