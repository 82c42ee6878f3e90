/*
 * Each refresh queues a new PromotionLoadTask on the background executor; fetchConfig is the
 * blocking server call such a load can make, and it turns every exception into null, so callers
 * treat null as no list.
 */
package com.appbrain.ads;

import app.config.PromotionList;
import app.core2.AsyncTask;

/**
 * Loads a named list of promoted apps from the ad server ("ba") off the main thread; the result is
 * set under the AppListResult.class monitor, which waiters are woken on.
 */
final class ResponseHandler {
  final String name;
  final StatusListener statusListener;
  AppListResult result;

  ResponseHandler(String name, StatusListener statusListener) {
    this.name = name;
    this.statusListener = statusListener;
  }

  /** Loads the list again. */
  final void refresh() {
    AsyncTask.executeRunnable(new PromotionLoadTask(this, name));
  }

  /**
   * The server's list, or null when it gave none. The "ba" request carries no field, so every name
   * gets the server's current list.
   */
  static PromotionList fetchConfig(String name) {
    try {
      return AdProtoStore.getInstance().getBannerAd(config.BannerRequest.getDefaultInstance());
    } catch (Exception e) {
      return null;
    }
  }
}
