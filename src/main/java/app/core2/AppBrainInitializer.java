/*
 * Sets up the SDK on the first call only, in a fixed order: application context, background
 * preference loading, properties, then the controller. Every call then registers analytics and
 * triggers user-agent and install-source refreshes.
 */
package app.core2;

import android.content.Context;

public final class AppBrainInitializer {
  private static boolean initialized = false;

  public static void init(Context context) {
    if (!initialized) {
      AppContextHolder.init(context);
      AppBrainPrefs.getInstance().startInit();
      AppProperties.init();
      com.facebook.soloader.q_2.c(context);
      initialized = true;
      com.appbrain.ads.SdkController.getInstance().start(context);
    }
    com.appbrain.ads.Analytics.register(context);
    ((CachedValue) Providers.getUserAgent()).scheduleRefresh();
    ((TimedCache) Providers.getInstallSource()).refreshIfStale();
  }
}
