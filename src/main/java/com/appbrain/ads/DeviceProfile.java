/*
 * Immutable snapshot. save writes the first-install time and a comma-joined string of the three
 * counts and both flags into the SDK prefs. load reads back only the first-install time, giving
 * zero counts and two zero flags.
 */
package com.appbrain.ads;

import android.content.SharedPreferences;

import app.core2.AppBrainPrefs;

/**
 * The device profile: the earliest install time of a non-system store app, the counts of store
 * installs (all, last 30 days, last 7 days) and the flags InstallStats collects. It is saved in
 * the SDK prefs, and the saved one seeds the next collection.
 */
public final class DeviceProfile {
  final long firstInstallTime;
  final int installedCount;
  final int recentMonthCount;
  final int recentWeekCount;
  /**
   * flags must hold at least two entries, since save reads indexes 0 and 1.
   */
  final int[] flags;

  DeviceProfile(long firstInstallTime, int installedCount, int recentMonthCount,
      int recentWeekCount, int[] flags) {
    this.firstInstallTime = firstInstallTime;
    this.installedCount = installedCount;
    this.recentMonthCount = recentMonthCount;
    this.recentWeekCount = recentWeekCount;
    this.flags = flags;
  }

  /** The earliest install time known before this collection. */
  long getPrevious() {
    return firstInstallTime;
  }

  static DeviceProfile load() {
    return new DeviceProfile(
        AppBrainPrefs.getInstance().getSdkPrefs().getLong("vf_first_install", 0L), 0, 0, 0, new int[2]);
  }

  void save() {
    SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getSdkPrefs().edit();
    editor.putLong("vf_first_install", firstInstallTime);
    // For example, counts 12, 3 and 1 with flags 0 and 1 are stored as "12,3,1,0,1".
    editor.putString("vf_counts", installedCount + "," + recentMonthCount + "," + recentWeekCount
        + "," + flags[0] + "," + flags[1]);
    AppBrainPrefs.commitEditor(editor);
  }
}
