/*
 * Keeps a counter per event name in the SDK prefs: each log reads the stored count and writes it
 * back plus one.
 */
package com.appbrain.ads;

import android.content.SharedPreferences;

import app.core2.AppBrainPrefs;
import app.core2.PrefsStore;

/**
 * Counts named SDK events in the SDK prefs, one counter per name.
 */
final class EventLog {
  /**
   * One shared instance, since the counters live in the prefs and not here.
   */
  private static final EventLog instance = new EventLog();

  static EventLog getInstance() {
    return instance;
  }

  void log(String name) {
    PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(name, prefs.getInt(0, name) + 1);
    // apply writes asynchronously, so log does not block on disk.
    editor.apply();
  }
}
