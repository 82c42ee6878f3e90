/*
 * Holds the state of one ad click redirect, which it shares with its web client and timeout
 * runnables. The client reports each page through startTimeout, hideProgress and shouldHandleUrl,
 * and loaded becomes true once the click has ended either way. All timers post on one main-thread
 * Handler, and at most one is pending, because each new page replaces the last. start must follow
 * construction, since it both shows the dialog and begins the first load.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.core2.WebViewHelper;

/**
 * The click-redirect page: an ad's click URL loads in a WebView in a dialog over the app, with a
 * progress bar while pages load. A link that leaves the web (the store page) ends it and opens
 * outside the page; a page that stays past the load or redirect timeout is shown itself. A
 * fallback view with a reload button stands in for a page that did not load.
 */
final class ClickRedirectDialog {
  final Activity activity;
  final AdClick config;
  final Dialog dialog;
  final WebView webView;
  final ProgressBar progressBar;
  final View contentView;
  /** The last web URL a page started with. */
  String currentUrl;
  private boolean loaded;
  /** The timeout of the page loading now; null when none is set. */
  private PageLoadRunnable pending;
  /**
   * A main-looper handler, so timeouts run on the UI thread, where the WebView and dialog may be
   * touched.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  ClickRedirectDialog(Activity activity, AdClick config) {
    this.activity = activity;
    this.config = config;
    webView = WebViewHelper.createWebView(activity);
    WebViewHelper.configureSettings(webView);
    // Hidden while it redirects; show() reveals a page that stays.
    webView.setVisibility(View.INVISIBLE);
    progressBar = new ProgressBar(activity);
    webView.setWebViewClient(new ProgressWebViewClient(this, progressBar));
    Button reload = new Button(activity);
    // The button is the fallback content view and starts GONE, behind the page.
    reload.setText("\u21bb");
    reload.setOnClickListener(new ReloadClickListener(this));
    contentView = reload;
    contentView.setVisibility(View.GONE);
    FrameLayout frame = new FrameLayout(activity);
    frame.addView(webView);
    // The progress bar and the fallback sit centred over the full-size WebView; in a FrameLayout,
    // children added later draw on top.
    frame.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    frame.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    dialog = new Dialog(activity);
    // configure must run before setContentView, because a window feature cannot be requested once
    // content is set.
    DialogUtils.configure(dialog);
    dialog.setContentView(frame);
  }

  /** Opens the dialog and loads the click URL. */
  final void start(String url) {
    currentUrl = url;
    dialog.show();
    webView.loadUrl(url);
  }

  final Activity getActivity() {
    return activity;
  }

  /** Whether the click has ended: the store link was opened or the page was shown. */
  final boolean isLoaded() {
    return loaded;
  }

  /** Drops the pending timeout. */
  final void reset() {
    // With no timeout pending this does nothing; otherwise the posted runnable is cancelled, so it
    // cannot fire for an old page.
    if (pending != null) {
      handler.removeCallbacks(pending);
      pending = null;
    }
  }

  /** The redirect stopped at a web page: the page itself is shown. */
  final void show() {
    loaded = true;
    webView.setVisibility(View.VISIBLE);
  }

  /** Sets the timeout of the page at the url, replacing the one before. */
  static void startTimeout(ClickRedirectDialog owner, String url, int timeoutMillis) {
    // Cancelling first keeps at most one timeout alive: after two quick redirects, only the second
    // page's timer remains.
    owner.reset();
    owner.pending = new PageLoadRunnable(owner, url);
    owner.handler.postDelayed(owner.pending, timeoutMillis);
  }

  /** Hides the progress bar. */
  static void hideProgress(ClickRedirectDialog owner) {
    owner.progressBar.setVisibility(View.GONE);
  }

  /**
   * Web links load in the page. Any other link (the store's market:// page, an intent) ends the
   * click: it opens outside the page and the dialog closes.
   */
  static boolean shouldHandleUrl(ClickRedirectDialog owner, String url) {
    // For a valid web URL this returns false, so the WebView keeps loading it itself.
    if (AdClickHelper.isValidUrl(url)) {
      return false;
    }
    // The click is marked ended and its timeout cancelled first, so no timer for this click fires
    // after it has ended.
    owner.loaded = true;
    owner.reset();
    try {
      owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException e) {
      // Nothing opens it; the click ends all the same.
    }
    // The true result means the link was taken here and must not load in the page.
    owner.dialog.dismiss();
    return true;
  }
}
