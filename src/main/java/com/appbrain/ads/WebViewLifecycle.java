/*
 * Links a WebView to the show and dismiss callbacks of ResultPair. It resumes the WebView through
 * PlatformCompat when shown and pauses it when dismissed, while the view and string go to the
 * superclass.
 */
package com.appbrain.ads;

import android.view.View;
import android.webkit.WebView;

import app.core2.PlatformCompat;

final class WebViewLifecycle extends ResultPair {
    final WebView webView;

    WebViewLifecycle(View view, String str, WebView webView) {
        super(view, str);
        this.webView = webView;
    }

    @Override
    public final void onShown() {
        PlatformCompat.getInstance().resumeWebView(this.webView);
    }

    @Override
    public final void onDismissed() {
        PlatformCompat.getInstance().pauseWebView(this.webView);
    }
}
