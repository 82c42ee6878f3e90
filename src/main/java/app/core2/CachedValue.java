/*
 * Caches one value in memory, backed by the SDK preferences, with a timestamp key of prefix plus
 * _timestamp. Subclasses supply readValue, writeValue and an asynchronous fetchValue.
 * refreshIfStale loads the stored value once and starts a fetch when the timestamp is stale. The
 * fetch's RefreshCallback ends in storeValue, which persists value and timestamp and clears the
 * refreshing flag.
 */
package app.core2;

import android.content.SharedPreferences;

public abstract class CachedValue implements ValueSupplier {
  private final String timestampKey;
  private final long maxAgeMillis;
  private boolean loaded;
  private Object cachedValue;
  private boolean refreshing;

  /**
   * A missing timestamp reads as 0 and so counts as expired. With a one-day max age (86,400,000
   * ms), a value saved 90,000,000 ms ago is expired and one saved 1,000 ms ago is not.
   */
  static void refreshIfStale(CachedValue cache) {
    synchronized (cache) {
      if (!cache.loaded) {
        cache.loaded = true;
        cache.cachedValue = cache.readValue(AppBrainPrefs.getInstance().getSdkPrefs());
      }
      // refreshing blocks a second fetch until storeValue clears it. A fetch that never reports
      // back leaves refresh off for this object.
      if (!cache.refreshing) {
        long savedTimestamp = AppBrainPrefs.getInstance().getSdkPrefs().getLong(cache.timestampKey, 0);
        long now = System.currentTimeMillis();
        // a timestamp in the future counts as stale too
        boolean isFuture = savedTimestamp > now;
        boolean isExpired = savedTimestamp < now - cache.maxAgeMillis;
        if (isFuture || isExpired) {
          cache.refreshing = true;
          cache.fetchValue(new RefreshCallback(cache));
        }
      }
    }
  }

  static void storeValue(CachedValue cache, Object value) {
    synchronized (cache) {
      PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
      prefs.getClass();
      PrefsEditor edit = new PrefsEditor(prefs);
      cache.cachedValue = value;
      cache.writeValue(edit, value);
      edit.putLong(cache.timestampKey, System.currentTimeMillis());
      AppBrainPrefs.commitEditor(edit);
      cache.refreshing = false;
    }
  }

  public final synchronized Object get() {
    if (!this.loaded) {
      this.loaded = true;
      this.cachedValue = readValue(AppBrainPrefs.getInstance().getSdkPrefs());
    }
    return this.cachedValue;
  }

  protected abstract void fetchValue(ResultCallback resultCallback);

  public CachedValue(String prefix, long maxAgeMillis) {
    this.timestampKey = prefix.concat("_timestamp");
    this.maxAgeMillis = maxAgeMillis;
  }

  protected abstract Object readValue(PrefsStore prefsStore);

  protected abstract void writeValue(SharedPreferences.Editor editor, Object obj);

  public final void scheduleRefresh() {
    AppBrainPrefs.getInstance().runWhenReady(new RefreshTask(this));
  }
}
