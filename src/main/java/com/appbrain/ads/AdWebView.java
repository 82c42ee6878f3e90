/*
 * Wraps one WebView for an ad page together with the activity it belongs to. Both load methods
 * register the wrapper in AdWebViewRegistry before loading. showLoadedPage removes it and shows
 * the view; handleError removes it and marks it closed. The static methods take the wrapper
 * explicitly and act on its registry entry and its view. shouldOverrideUrl keeps http and https
 * links in the page and hands every other scheme to the system.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import app.core2.WebViewHelper;

/**
 * The SDK's WebView for an ad page. It stays hidden until the page has loaded and, while loading,
 * is kept in AdWebViewRegistry; links that leave the web (store pages, intents) open through an
 * intent instead of in the page.
 */
final class AdWebView {
    final Activity activity;
    final WebView webView;
    /** Set when the screen is gone, so a late page load is dropped. */
    volatile boolean closed;
    /** Runs once the page has loaded; may be null. */
    Runnable onLoaded;

    AdWebView(Activity activity) {
        this.activity = activity;
        webView = WebViewHelper.createWebView(activity);
        WebViewHelper.configureSettings(webView);
        webView.setWebViewClient(new AdWebViewClient(this, activity));
        // The view is hidden from the start, and only showLoadedPage makes it visible, so a
        // half-loaded page is not shown.
        webView.setVisibility(View.INVISIBLE);
    }

    final void load(String url) {
        // The wrapper is registered before the load starts, so it is held while the page loads.
        AdWebViewRegistry.webViews.add(this);
        webView.loadUrl(url);
    }

    final void loadPage(String baseUrl, String html) {
        AdWebViewRegistry.webViews.add(this);
        // The base URL gives the HTML its origin and resolves its relative links; no history URL
        // is set.
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }

    /** The page has loaded: it is shown. */
    static void showLoadedPage(AdWebView owner) {
        AdWebViewRegistry.webViews.remove(owner);
        owner.webView.setVisibility(View.VISIBLE);
    }

    /** Web links stay in the page; any other scheme opens through an intent. */
    static boolean shouldOverrideUrl(AdWebView owner, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Nothing handles it; the page stays as it is.
        }
        // Returns true even when no app handled the link, so the WebView does not try the scheme
        // itself.
        return true;
    }

    /** A page that fails to load is not shown. */
    static void handleError(AdWebView owner) {
        AdWebViewRegistry.webViews.remove(owner);
        owner.closed = true;
    }
}
