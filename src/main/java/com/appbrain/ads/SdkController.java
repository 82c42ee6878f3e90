/*
 * One shared instance starts the SDK: start queues three tasks behind the preference load, two for
 * the main thread and one for the background, and creates the referrer fetcher directly, while
 * startupState and proguardConfigOk hold results that other threads read.
 */
package com.appbrain.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.core2.AppBrainPrefs;
import app.core2.AppContextHolder;

/**
 * Runs what the SDK does once it is started: the check of the app's setup, the ping (at most once
 * a day, every 30 s in test mode, which a debuggable app is), the install referrer fetch and the
 * sampled device profile.
 */
public final class SdkController {
  private static final SdkController instance = new SdkController();
  final StartupState startupState = new StartupState();
  /**
   * Starts true; volatile, so a result written on one thread is seen by readers on others.
   */
  volatile boolean proguardConfigOk = true;

  public static SdkController getInstance() {
    return instance;
  }

  /** Called from the SDK's init; the setup check and the ping run on the main thread once the prefs are loaded. */
  public void start(Context context) {
    AppBrainPrefs.getInstance().runWhenReady(new StartupCheckRunnable(this));
    AppBrainPrefs.getInstance().runWhenReady(new PingRunnable(this, true, context));
    InstallReferrerFetcher.getInstance(context);
    AppBrainPrefs.getInstance().runWhenReadyInBackground(new StartupTask(new SamplingController()));
  }

  /** A shrinker that renamed the SDK's classes breaks the names its manifest entries and server use. */
  static boolean checkProguardConfig() {
    return SdkController.class.getName().equals("com.appbrain.ads.SdkController");
  }

  boolean isTestMode() {
    // A set FLAG_DEBUGGABLE bit in the app's flags means test mode, so a build without
    // android:debuggable never runs in it.
    return (AppContextHolder.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }
}
