/*
 * A single shared instance holds the global settings. Typed getters read string values from the
 * int prefs store and fall back to a default. Counters are kept in the SDK prefs. applyRecord
 * writes a received batch into the ext and int stores, stamps receive times, posts a refresh to
 * the main thread and then notifies the registered listeners.
 */
package com.appbrain.ads;

import android.content.SharedPreferences;

import api.PrefListDecoder;
import app.config.EventBatch;
import app.config.EventItem;
import app.core2.MainThread;
import app.core2.AppBrainPrefs;
import app.core2.PrefsStore;
import com.google.protobuf.Internal.ProtobufList;

import java.util.ArrayList;

/** Prefs that are global. */
public final class Prefs {
  private final ArrayList<PrefsListener> listeners = new ArrayList<PrefsListener>();
  private final PrefListDecoder cache = new ProtoDecoder();
  private static final Prefs instance = new Prefs();
  public static Prefs getInstance() {
    return instance;
  }

  /**
   * Loaded once from "remsetlut", or 0 when absent. It is volatile so that readers on other
   * threads see the value applyRecord writes.
   */
  private volatile long remoteSetLutTime =
      AppBrainPrefs.getInstance().getSdkPrefs().getLong("remsetlut", 0L);
  public final long getRemoteSetLutTime() {
    return remoteSetLutTime;
  }

  public static String getSetting(String name, String defaultVal) {
    return AppBrainPrefs.getInstance().getIntPrefs().getString(name, defaultVal);
  }

  /**
   * The default comes first here, unlike the other getters. A missing key or an unparsable value
   * such as "abc" yields defaultVal, since every Throwable from the parse is caught.
   */
  public static int getIntSetting(int defaultVal, String name) {
    String value = AppBrainPrefs.getInstance().getIntPrefs().getString(name, null);
    if (value == null) {
      return defaultVal;
    }
    try {
      return Integer.parseInt(value);
    } catch (Throwable e) {
      return defaultVal;
    }
  }

  public static double getDoubleSetting(String name, double defaultValue) {
    String v = AppBrainPrefs.getInstance().getIntPrefs().getString(name, null);
    if (v == null) {
      return defaultValue;
    }
    try {
      return Double.parseDouble(v);
    } catch (Exception e) {
      return defaultValue;
    }
  }

  public static long getLongSetting(String name, long defaultValue) {
    String v = AppBrainPrefs.getInstance().getIntPrefs().getString(name, null);
    if (v == null) {
      return defaultValue;
    }
    try {
      return Long.parseLong(v);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  /**
   * Starts from the stored "last_rec_prf" value, or 0, and is reset on every applyRecord call.
   */
  private volatile long lastRecPrfTime =
      AppBrainPrefs.getInstance().getSdkPrefs().getLong("last_rec_prf", 0L);

  final long getLastRecPrfTime() {
    return lastRecPrfTime;
  }

  public final PrefListDecoder getCache() {
    return cache;
  }

  /**
   * The count lives in the SDK prefs. Each call commits the stored value plus one under the same
   * key.
   */
  private static void incrementCounter(String key) {
    PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
    SharedPreferences.Editor editor = prefs.edit();
    int oldValue = prefs.getInt(0, key);
    editor.putInt(key, oldValue + 1);
    AppBrainPrefs.commitEditor(editor);
  }

  /**
   * Increments the init call counter.
   */
  static void markInitCalled() {
    incrementCounter("init_called2");
  }

  /**
   * Increments the ping counter.
   */
  static void incrementPingCount() {
    incrementCounter("pingcount");
  }

  static void markOwImpression() {
    incrementCounter("ow_imp");
  }
  static void markOwClick() {
    incrementCounter("ow_click");
  }
  static void markOwInstall() {
    incrementCounter("ow_inst");
  }

  Prefs() {
  }

  /** Applies the settings in the given record and notifies the listeners. */
  final void applyRecord(EventBatch record) {
    // The ext store is touched only when the archived flag is set or pending events exist. When
    // archived is set, clear() wipes every existing entry, so the batch replaces the store instead
    // of merging into it. Android applies clear() before the editor's other edits, so the new
    // entries survive.
    if ((record.hasArchived() && record.getArchived())
        || record.getPendingEventsCount() > 0) {
      SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getExtPrefs().edit();
      if (record.hasArchived() && record.getArchived()) {
        editor.clear();
      }
      applyEntries(record.getPendingEvents(), editor);
      AppBrainPrefs.commitEditor(editor);
    }
    // The same rule applies to the int store, with the enabled flag. This is the store the typed
    // getters read.
    if ((record.hasEnabled() && record.getEnabled())
        || record.getEventsCount() > 0) {
      SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getIntPrefs().edit();
      if (record.hasEnabled() && record.getEnabled()) {
        editor.clear();
      }
      applyEntries(record.getEvents(), editor);
      AppBrainPrefs.commitEditor(editor);
    }
    PrefsStore sdkPrefs = AppBrainPrefs.getInstance().getSdkPrefs();
    // One timestamp serves both fields. A muted record also stamps "remsetlut" with it.
    long now = lastRecPrfTime = System.currentTimeMillis();
    SharedPreferences.Editor editor = sdkPrefs.edit();
    editor.putLong("last_rec_prf", lastRecPrfTime);
    if (record.getMuted()) {
      remoteSetLutTime = now;
      editor.putLong("remsetlut", remoteSetLutTime);
    }
    // apply() persists asynchronously, while the in-memory fields above are already updated.
    editor.apply();
    MainThread.postToMain(new ForceRefreshRunnable());
    ArrayList<PrefsListener> listeners2;
    // Listeners are copied under the lock so that callbacks run outside it, and so the list can
    // change during a callback without breaking the loop.
    synchronized (listeners) {
      listeners2 = new ArrayList<PrefsListener>(listeners);
    }
    for (PrefsListener listener : listeners2) {
      listener.onPrefsChanged();
    }
  }

  /**
   * Active entries remove their title key. The others store the body under the title. For a
   * repeated title, the last edit in the list wins.
   */
  private static void applyEntries(ProtobufList<EventItem> entries, SharedPreferences.Editor editor) {
    for (EventItem entry : entries) {
      if (entry.hasActive() && entry.isActive()) {
        editor.remove(entry.getTitle());
      } else {
        editor.putString(entry.getTitle(), entry.getBody());
      }
    }
  }
}
