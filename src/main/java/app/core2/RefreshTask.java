/*
 * Runnable form of CachedValue.refreshIfStale, queued by scheduleRefresh until preferences are
 * ready.
 */
package app.core2;

final class RefreshTask implements Runnable {
  final CachedValue target;

  RefreshTask(CachedValue target) {
    this.target = target;
  }

  public final void run() {
    CachedValue.refreshIfStale(this.target);
  }
}
