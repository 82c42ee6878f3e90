package com.appbrain.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core2.MainThread;

/** {@link android.webkit.WebViewClient} that is used in the {@link AdWebView}. */
final class AdWebViewClient extends WebViewClient {
  final AdWebView owner;
  final Activity activity;

  AdWebViewClient(AdWebView owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
    // TextUtils.isEmpty also treats a null url as empty. Any of these conditions means onLoaded
    // never runs for this page.
    if (owner.closed || TextUtils.isEmpty(url) || MainThread.isActivityDestroyed(activity)) {
      // page didn't load, or we can't show it at this point. Exit early.
      AdWebViewRegistry.webViews.remove(owner);
      return;
    }
    AdWebView.showLoadedPage(owner);
    // onLoaded is optional, and it runs only after the owner has handled the finished page.
    if (owner.onLoaded != null) {
      owner.onLoaded.run();
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // The owner decides. Returning true stops the WebView from loading the url itself.
    return AdWebView.shouldOverrideUrl(owner, url);
  }

  /** Called when there's an error receiving data for the resource. */
  @Override
  public final void onReceivedError(WebView webView, int errorCode, String description,
      String failingUrl) {
    AdWebView.handleError(owner);
  }
}
