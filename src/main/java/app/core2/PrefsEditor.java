/*
 * Edits a PrefsStore in place: each put, remove or clear changes the store's maps at once under
 * the store's monitor, while apply and commit only schedule persistence.
 */
package app.core2;

import android.content.SharedPreferences;

import java.util.Set;

final class PrefsEditor implements SharedPreferences.Editor {
  final PrefsStore prefs;

  PrefsEditor(PrefsStore instance) {
    prefs = instance;
  }

  @Override
  public final void apply() {
    PrefsStore store = prefs;
    store.version.incrementAndGet();
    // Only the first apply since the last sync posts one; later calls just raise version, so a
    // burst of edits inside the 100 ms delay is written once.
    if (store.writeScheduled.compareAndSet(false, true)) {
      MainThread.postToMainDelayed(new PrefsSyncRunnable(store), 100L);
    }
  }

  @Override
  public final SharedPreferences.Editor clear() {
    PrefsStore prefsStore = prefs;

    synchronized (prefsStore) {
      prefsStore.strings.clear();
      prefsStore.longs.clear();
      return this;
    }
  }

  @Override
  public final boolean commit() {
    // Returns true without waiting for the disk write, which happens later on the pool.
    apply();
    return true;
  }

  @Override
  public final SharedPreferences.Editor putBoolean(String key, boolean value) {
    PrefsStore prefsStore = prefs;

    synchronized (prefsStore) {
      // Booleans share the long map as 1 or 0.
      prefsStore.longs.put(key, value ? 1L : 0L);
      return this;
    }
  }

  @Override
  public final SharedPreferences.Editor putFloat(String key, float value) {
    PrefsStore prefsStore = prefs;

    synchronized (prefsStore) {
      // Stores the float's bit pattern, sign-extended to a long, so 1.0f is kept as 1065353216.
      prefsStore.longs.put(key, (long) Float.floatToIntBits(value));
      return this;
    }
  }

  @Override
  public final SharedPreferences.Editor putInt(String key, int value) {
    PrefsStore prefsStore = prefs;

    synchronized (prefsStore) {
      prefsStore.longs.put(key, (long) value);
      return this;
    }
  }

  @Override
  public final SharedPreferences.Editor putLong(String key, long value) {
    PrefsStore prefsStore = prefs;

    synchronized (prefsStore) {
      prefsStore.longs.put(key, value);
      return this;
    }
  }

  @Override
  public final SharedPreferences.Editor putString(String key, String value) {
    PrefsStore prefsStore = prefs;

    synchronized (prefsStore) {
      prefsStore.strings.put(key, value);
      return this;
    }
  }

  @Override
  public final SharedPreferences.Editor putStringSet(String s, Set values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final SharedPreferences.Editor remove(String key) {
    PrefsStore prefsStore = prefs;

    synchronized (prefsStore) {
      // A key may sit in either map, or in both, so it is removed from both.
      prefsStore.strings.remove(key);
      prefsStore.longs.remove(key);
      return this;
    }
  }
}
