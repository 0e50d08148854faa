/*
 * Keeps navigation inside the activity's WebView and shows its progress bar while pages load:
 * visible from onPageStarted until onPageFinished hides it.
 */
package com.obsavia.icash.ui.activitys;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PhoneOperatorsActivityWebViewClient extends WebViewClient {
  final PhoneOperatorsActivity activity;

  PhoneOperatorsActivityWebViewClient(PhoneOperatorsActivity activity) {
    this.activity = activity;
  }

  /**
   * Every URL is loaded into this same WebView and true is returned, so the WebView does not
   * handle the URL itself and no link is handed to another app.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // INVISIBLE hides the bar but keeps its layout space.
    this.activity.progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    this.activity.progressBar.setVisibility(View.VISIBLE);
  }
}
