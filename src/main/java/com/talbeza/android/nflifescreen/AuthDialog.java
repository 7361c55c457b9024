/*
 * Hosts a web page in a sized dialog. A subclass supplies titleView through initContent, and
 * onCreate builds the WebView for the constructor's URL, stacks the title above it in a vertical
 * LinearLayout and sizes the dialog by screen orientation. The progressDialog field is created
 * here but shown and dismissed from outside, and onStop tears the WebView down.
 */
package com.talbeza.android.nflifescreen;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AuthDialog extends Dialog
{
  private static final String TAG = "AuthDialog";

  private static final int[] portraitSize = { 290, 430 };
  private static final int[] landscapeSize = { 470, 270 };

  protected WebView webView;
  protected LinearLayout container;
  protected TextView titleView;
  ProgressDialog progressDialog;
  
  private String url;
  private static final FrameLayout.LayoutParams matchParent = new FrameLayout.LayoutParams(-1, -1);

  public AuthDialog(final Context context, final String url)
  {
    super(context);
    this.url = url;
  }

  /**
   * Must set titleView; onCreate calls this first and adds titleView to the container right after.
   */
  protected abstract void initContent();
  
  protected void setupWebView()
  {
    webView = new WebView(getContext());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setSavePassword(false);
    webView.setLayoutParams(matchParent);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    webView.loadUrl(url);
  }
  
  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    initContent();
    setupWebView();

    container = new LinearLayout(getContext());
    container.setOrientation(LinearLayout.VERTICAL);
    container.addView(titleView);
    container.addView(webView);
    
    progressDialog = new ProgressDialog(getContext());
    progressDialog.setMessage(getContext().getResources().getString(R.string.loading));
    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            
    // The no-title feature has to be requested before addContentView below, since window features
    // cannot be changed once content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    int[] size;
    if (this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        size = landscapeSize;
    } else {
        size = portraitSize;
    }
    // Example: portrait on a density 2.0 screen gives 290*2 by 430*2, a 580 by 860 pixel dialog;
    // the int casts drop any fraction.
    final float scale = getContext().getResources().getDisplayMetrics().density;
    final int dialogWidth = (int) (size[0] * scale);
    final int dialogHeight = (int) (size[1] * scale);
    addContentView(container, new FrameLayout.LayoutParams(dialogWidth, dialogHeight));
  }
  
  @Override
  public void onStop()
  {
    // The WebView is destroyed and the field cleared on every stop; only onCreate builds a new
    // one, so it must not be used after this.
    webView.stopLoading();
    webView.destroy();
    webView = null;
    if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
    }

    super.onStop();
  }  
}
