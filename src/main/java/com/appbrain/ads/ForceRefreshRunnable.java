/*
 * Refreshes the shared AdsState with the held application context and a false flag.
 */
package com.appbrain.ads;

import app.core2.AppContextHolder;

public final class ForceRefreshRunnable implements Runnable {
  @Override
  public void run() {
    AdsState.getInstance().refresh(AppContextHolder.get(), false);
  }
}
