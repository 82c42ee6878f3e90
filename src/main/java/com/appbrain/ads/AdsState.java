/*
 * A single instance that reapplies server settings only when their receipt time has changed since
 * the last run, unless forced. Each run syncs preferences through PrefSyncTask, which shares one
 * ValueThrottle across runs. It reschedules the tracking run only when the event recorder still
 * holds events.
 */
package com.appbrain.ads;

import android.content.Context;

import app.core2.AppContextHolder;

/**
 * What the SDK has set up from the server settings. A settings change can switch the install
 * tracking between AlarmManager and JobScheduler ("forcealm"), so the tracking run is scheduled
 * again under the new setting; a changed "pdn" is reported back (PrefSyncTask).
 */
final class AdsState {
  private static final AdsState instance = new AdsState();
  private long appliedSettingsTime = -1;
  private final ValueThrottle pdnReports = new ValueThrottle();

  static AdsState getInstance() {
    return instance;
  }

  /** Runs on the main thread after settings were applied; force redoes it for unchanged settings. */
  void refresh(Context context, boolean force) {
    long settingsTime = Prefs.getInstance().getLastRecPrfTime();
    // For example, two calls after one settings update see the same time, so the second returns
    // here; force skips this check.
    if (!force && settingsTime == appliedSettingsTime) {
      return;
    }
    appliedSettingsTime = settingsTime;
    new PrefSyncTask(0, pdnReports).run();
    if (!EventQueue.getInstance().eventRecorder.isEmpty()) {
      // With no recorded events there is nothing to schedule, so the tracking run is left as it
      // is.
      JobSchedulerHelper.rescheduleIfNeeded();
    }
  }

  /** Ads may show once the SDK's start has set the context. */
  boolean isReady() {
    return AppContextHolder.contextOrDefault(null) != null;
  }
}
