/*
 * Backs one offer wall screen. It registers with RequestIds to get an id, builds the WebView that
 * shows the fetched page, and closes its host on dismiss. The page gets a JavaScript bridge named
 * "appbrain" that wraps an OfferWallJsBridge over this object. Opening the view counts an
 * impression, and a state update of 4 counts a click.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.net.Uri;

import api.AdRequest;
import config.AdSource;
import config.ConfigStore;
import options.AdOptions;

/**
 * The offer wall inside an SDK screen: the page the OwFetcher fetched, in an AdWebView whose
 * "appbrain" bridge answers through OfferWallJsBridge.
 */
final class AdActivity implements AdRequest {
    final DialogHost host;
    final int requestId;

    /** Registers itself, so the page's state updates reach it through RequestIds. */
    AdActivity(DialogHost host) {
        this.host = host;
        this.requestId = RequestIds.registerRequest(this);
    }

    /** Escapes what may not stand in a URL, keeping its structure. */
    static String encode(String url) {
        return Uri.encode(url, ":/?&=#%");
    }

    final AdWebView createView(Activity activity, String url, String html) {
        AdWebView adWebView = new AdWebView(activity);
        adWebView.webView.addJavascriptInterface(
                new app.core2.JsBridge(activity, new OfferWallJsBridge(this)), "appbrain");
        adWebView.loadPage(url, html);
        // The impression is counted when the view is built, before the page has loaded.
        Prefs.markOwImpression();
        return adWebView;
    }

    /** The options the offer wall was opened with: its source, as its "ow" URL carried it. */
    final AdOptions getOptions() {
        AdOptions options = new AdOptions();
        for (AdSource source : AdSource.values()) {
            // Sources are matched by enum constant name. With no match, the options keep no
            // source; the config is read again on each pass of the loop.
            if (source.name().equals(ConfigStore.current().get("source"))) {
                options.setSource(source);
            }
        }
        return options;
    }

    final int getRequestId() {
        return requestId;
    }

    final void dismiss() {
        host.close();
    }

    /** State 4 is a click on an offer. */
    @Override
    public final void onStateUpdate(int state) {
        if (state == 4) {
            Prefs.markOwClick();
        }
    }
}
