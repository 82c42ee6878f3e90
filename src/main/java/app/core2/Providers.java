/*
 * Process-wide providers created in the static initializer. The first is a DeferredUserAgent
 * defaulting to the http.agent system property plus a (deferred init) suffix. The second is a
 * TimedCache of VendingInstallSource with a four-hour (14,400,000 ms) lifetime.
 */
package app.core2;

import java.util.concurrent.TimeUnit;

public final class Providers {
  private static final ValueSupplier installSource;
  private static final CachedUserAgent userAgent;

  static {
    userAgent = new DeferredUserAgent(System.getProperty("http.agent") + " (deferred init)");
    TimeUnit unit = TimeUnit.HOURS;
    final TimedCache timedCache = new TimedCache(unit.toMillis(4), new VendingInstallSource());
    installSource = timedCache;
  }

  public static ValueSupplier getUserAgent() {
    return userAgent;
  }

  public static ValueSupplier getInstallSource() {
    return installSource;
  }
}
