/*
 * Builds and then drives one SDK screen's view for its host. createView uses the host's arguments
 * to pick either the HTML page given or a page loaded from the URL, and the lifecycle calls
 * resume, pause and destroy are passed on to that page's WebView. The host must call createView
 * first, since resume, pause and onBack use the fields it sets.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import app.core2.MainThread;
import app.core2.WebViewHelper;

/**
 * The content of an SDK screen, shared by AppBrainDialogFragment and AppBrainActivity: the
 * interstitial page loaded from its URL, or the offer wall when the arguments carry the page the
 * OwFetcher fetched.
 */
public final class DialogController {
    /**
     * Keys of the host's argument Bundle.
     */
    public static final String URL = "url";
    public static final String HTML = "html";
    public static final String REQUEST_ID = "request_id";

    private DialogHost host;
    private AdWebView adWebView;
    private View view;

    final View getView() {
        return view;
    }

    public final View createView(DialogHost host, Bundle savedInstanceState) {
        this.host = host;
        Bundle args = host.getArguments();
        Activity activity = (Activity) host.getContext();
        String html = args.getString(HTML);
        // A present HTML string means the page was already fetched, so AdActivity builds the view
        // from it and no frame is added.
        if (html != null) {
            adWebView = new AdActivity(host).createView(activity, args.getString(URL), html);
        } else {
            adWebView = new AdWebView(activity);
            // The same listener closes the screen from the page's bridge and from the close
            // button, so both take one path.
            CloseListener closeListener = new CloseListener(host);
            WebViewHelper.addJsBridge(activity, adWebView.webView, closeListener);
            adWebView.load(args.getString(URL));
            return view = buildLayout(activity, adWebView.webView, closeListener);
        }
        // With HTML, the bare WebView is the whole view.
        return view = adWebView.webView;
    }

    /**
     * The interstitial's page framed by a dialog layout, with an "Ad" label and a close button in
     * its header row: the first design in the dialog, the second in the SDK's activity.
     */
    private View buildLayout(Activity activity, View page, CloseListener closeListener) {
        TextView label = new TextView(activity);
        label.setText("Ad");
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setOnClickListener(closeListener);
        DialogViews views = new DialogViews(activity, label, close, page);
        DialogLayout layout = host instanceof AppBrainDialogFragment
                ? new DialogLayoutBuilder() : new ImageDialogLayoutBuilder();
        ContextThemeWrapper themed =
                new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light);
        return MainThread.isLargeScreen(activity)
                ? layout.buildLargeLayout(themed, views) : layout.buildSmallLayout(themed, views);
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
            // The page is marked closed before its WebView is destroyed; if no view was created
            // yet, nothing happens.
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
