package com.appbrain.ads;

import config.ConfigStore;

/**
 * Builds the "ow" url, then creates and starts an {@link OwFetcher} for the owner.
 *
 */
final class LoaderTask implements Runnable {
    final EventHolder owner;

    LoaderTask(EventHolder eventHolder) {
        owner = eventHolder;
    }

    @Override
    public final void run() {
        // The url is built from the config current at run time, not at construction.
        String url =
                new UrlBuilder().build(ConfigStore.current(), "ow");
        String encodedUrl = AdActivity.encode(url);
        OwFetcher loader = new OwFetcher(encodedUrl);
        // The fetcher is stored on the owner before it starts, so the owner holds it while it
        // runs.
        owner.listener = loader;
        owner.listener.start();
    }
}
