package com.appbrain.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Web view client that shows or hides progressbar and this fallback view when
 * the page is loaded.
 */
final class ProgressWebViewClient extends WebViewClient {

  /**
   * Progress indicator shown when the page is loading.
   */
  final ProgressBar progressBar;
  /**
   * Owner {@link ClickRedirectDialog} instance.
   */
  final ClickRedirectDialog owner;

  /**
   * Constructs new instance with given progressbar. This web view client needs
   * to know about the progressbar since its visibility is controlled here.
   */
  ProgressWebViewClient(ClickRedirectDialog owner, ProgressBar progress) {
    this.owner = owner;
    this.progressBar = progress;
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    if (!owner.isLoaded()) {
      // The setting rred_t is passed here, default 10000. The start callback passes rload_t,
      // default 30000.
      ClickRedirectDialog.startTimeout(owner, url, Prefs.getIntSetting(10000, "rred_t"));
    }
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
    super.onPageStarted(webView, url, favicon);
    // An invalid url leaves the previous currentUrl in place.
    if (AdClickHelper.isValidUrl(url)) {
      owner.currentUrl = url;
    }
    // Urls the owner handles itself leave the views unchanged. Others show the progress bar and
    // hide the content view.
    if (!ClickRedirectDialog.shouldHandleUrl(owner, url)) {
      progressBar.setVisibility(View.VISIBLE);
      owner.contentView.setVisibility(View.GONE);
    }
    if (!owner.isLoaded()) {
      ClickRedirectDialog.startTimeout(owner, url, Prefs.getIntSetting(30000, "rload_t"));
    }
  }

  @Override
  public final void onReceivedError(WebView webView, int errorCode, String description,
                              String failingUrl) {
    super.onReceivedError(webView, errorCode, description, failingUrl);
    // With dialog support an error changes nothing here.
    if (!DialogUtils.isDialogAllowed()) {
      // page didn't load, show fallback view
      owner.contentView.setVisibility(View.VISIBLE);
      ClickRedirectDialog.hideProgress(owner);
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    return ClickRedirectDialog.shouldHandleUrl(owner, url);
  }
}
