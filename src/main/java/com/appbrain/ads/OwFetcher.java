/*
 * start queues run on AsyncTask's runnable pool. run fetches the URL and, on success, keeps the
 * UTF-8 page and dispatches a CallbackRunnable wrapping this object. handleStart then builds the
 * activity's bundle from the url and page. page is volatile, so the read in handleStart sees the
 * write made on the pool thread.
 */
package com.appbrain.ads;

import android.os.Bundle;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.core2.AsyncTask;
import app.core2.HttpClient;
import app.core2.ResponseData;
import com.appbrain.AppBrainActivity;
import core.Dispatcher;
import logging.Logger;

/**
 * Loads the offer wall page from the server off the main thread, then opens it in AppBrainActivity
 * on the main thread. A failed load opens nothing.
 */
final class OwFetcher implements StartHandler, Runnable {
    final String url;
    private volatile String page;

    OwFetcher(String url) {
        this.url = url;
    }

    @Override
    public final void start() {
        AsyncTask.executeRunnable(this);
    }

    /** The fetch, on the background pool. */
    @Override
    public final void run() {
        try {
            ResponseData response = HttpClient.getInstance().fetch(url);
            // Any other code, or a null body, is only logged and nothing is dispatched, so
            // handleStart is never reached from this path with an unset page.
            if (response.getCode() == 200 && response.getData() != null) {
                page = new String(response.getData(), StandardCharsets.UTF_8);
                Dispatcher.dispatch(new CallbackRunnable(this));
                return;
            }
            Logger.warn("Offer wall answered " + response.getCode());
        } catch (IOException e) {
            Logger.warn("Offer wall not loaded: " + e);
        }
    }

    @Override
    public final void handleStart() {
        Bundle args = new Bundle();
        args.putString(DialogController.URL, url);
        args.putString(DialogController.HTML, page);
        AppBrainActivity.start(null, args);
    }
}
