package com.appbrain.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.core2.WebViewHelper;

/**
 * The content of an SDK screen, shared by AppBrainDialogFragment and AppBrainActivity: the
 * interstitial page loaded from its URL, or the offer wall when the arguments carry the page the
 * OwFetcher fetched.
 */
public final class DialogController {
    public static final String URL = "url";
    public static final String HTML = "html";
    public static final String REQUEST_ID = "request_id";

    private DialogHost host;
    private AdWebView adWebView;

    final View getView() {
        return adWebView == null ? null : adWebView.webView;
    }

    public final View createView(DialogHost host, Bundle savedInstanceState) {
        this.host = host;
        Bundle args = host.getArguments();
        Activity activity = (Activity) host.getContext();
        String html = args.getString(HTML);
        if (html != null) {
            adWebView = new AdActivity(host).createView(activity, args.getString(URL), html);
        } else {
            adWebView = new AdWebView(activity);
            WebViewHelper.addJsBridge(activity, adWebView.webView, new HostCloseRunnable(host));
            adWebView.load(args.getString(URL));
        }
        return adWebView.webView;
    }

    public final void resume() {
        adWebView.webView.onResume();
    }

    public final void pause() {
        adWebView.webView.onPause();
    }

    public final void stop() {
    }

    /** The page is loaded again from the arguments, so no state is kept. */
    public final void saveState(Bundle outState) {
    }

    public final void destroy() {
        if (adWebView != null) {
            adWebView.closed = true;
            adWebView.webView.destroy();
        }
    }

    /** Back closes the screen unless its host keeps it open. */
    final void onBack() {
        if (!host.keepOpenOnBack()) {
            host.close();
        }
    }
}
