package app.core2;

import android.os.SystemClock;

/**
 * ValueSupplier which can be refreshed periodically. After calling {@link #refreshIfStale()}, the
 * actual value is only fetched again if a maximum age has passed since the last refresh. Before
 * the first refresh, the value is null.
 *
 * <p>All calls are synchronized, so reads are blocked during a refresh.
 */
final class TimedCache implements ValueSupplier {
  /**
   * Before the first refreshIfStale() call, get() returns null.
   */
  private final ValueProvider source;
  private final long maxAgeMillis;
  /**
   * Long.MIN_VALUE makes the first refreshIfStale() call always fetch.
   */
  private long lastRefreshTime = Long.MIN_VALUE;
  private Object value;

  public TimedCache(long maxAgeMillis, ValueProvider source) {
    this.maxAgeMillis = maxAgeMillis;
    this.source = source;
  }

  /**
   * Refreshes the cache value, if enough time has passed since the last refresh.
   */
  public synchronized final void refreshIfStale() {
    long now = SystemClock.elapsedRealtime();
    // For example, with maxAgeMillis 60000, a refresh at 100000 and now 150000, 100000 >= 90000
    // holds, so nothing is fetched.
    if (lastRefreshTime >= now - maxAgeMillis) {
      // Still fresh.
      return;
    }
    // The timestamp is set before the fetch. Because the method is synchronized, get() waits until
    // the fetch is done.
    lastRefreshTime = now;
    value = source.get();
  }

  @Override public synchronized Object get() {
    return value;
  }
}
