package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.talbeza.android.contentmgr.ContentMgrMixi;

/**
 * Sign-in page for mixi. Its redirect to nfls://mixiauthcallback carries the code that is exchanged
 * for the refresh token; the dialog then closes.
 */
public final class MixiAuthDialog extends AuthDialog {
    public MixiAuthDialog(Context context, String url) {
        super(context, url);
    }

    @Override
    protected void initContent() {
        this.titleView = new TextView(this.getContext());
        this.titleView.setText("mixi");
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.titleView.setBackgroundColor(0xffd1ad5a);
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        this.webView.setWebViewClient(new DialogWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith(ContentMgrMixi.redirectUri)) {
                    return false;
                }
                String code = Uri.parse(url).getQueryParameter("code");
                if (code != null) {
                    ContentMgrMixi.getInstance(view.getContext()).exchangeCodeForToken(code);
                }
                dismiss();
                return true;
            }
        });
    }
}
