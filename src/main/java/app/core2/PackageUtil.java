package app.core2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helper methods with Android-dependencies.
 */
public final class PackageUtil {

  /**
   * Returns null both when the package is missing and on any other error. Errors other than
   * NameNotFoundException also go to errorListener.
   */
  public static Long getFirstInstallTime(String packageName) {
    PackageInfo info = null;
    try {
      info = getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      // Not installed.
    } catch (Throwable t) {
      if (errorListener != null) {
        errorListener.onError(t);
      }
    }
    return info == null ? null : info.firstInstallTime;
  }

  /**
   * Sets a listener who will be informed via {@link ErrorCallback#onError} about errors besides
   * the normal NameNotFoundExceptions.
   */
  public static ErrorCallback errorListener;

  private static List installedPackages;
  private static long packagesLoadedAt;
  private PackageUtil() {
  }

  /**
   * Launches the given app.
   */
  public static void launchApp(String packageName) {
    // FLAG_ACTIVITY_NEW_TASK is added below because this context may not be an Activity.
    Context context = AppContextHolder.contextOrDefault(null);
    Intent intent = null;
    try {
      intent = getPackageManager().getLaunchIntentForPackage(packageName);
    } catch (Exception e) {
      // Ignore.
    }
    // A missing launch intent or a failed start is ignored, so this never throws.
    if (intent != null) {
      try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } catch (Exception e) {
        // Ignore.
      }
    }
  }

  private static AtomicReference<CacheEntry> cachedMarketInfo
      = new AtomicReference<CacheEntry>();

  /**
   * Gets the name of the Play Store activity that can handle market://details intents on this
   * system. Can return null.
   *
   * @param maxCacheTimeMillis Maximum cache duration. A value of 0 or less disables the cache.
   */
  public static String getMarketPackageName(long maxCacheTimeMillis) {
    // A cached null is reused too. Two threads may compute at the same time, and the last set()
    // wins.
    CacheEntry e = cachedMarketInfo.get();
    // For example, maxCacheTimeMillis 60000, entry stamped at 100000 and now 150000 gives 100000 >
    // 90000, so the cached value is returned.
    if (e != null && maxCacheTimeMillis > 0
        && e.timestamp > SystemClock.elapsedRealtime() - maxCacheTimeMillis) {
      return e.value;
    }
    e = new CacheEntry(0);
    // The time is stamped before the query, so the entry's age includes the query time.
    e.timestamp = SystemClock.elapsedRealtime();
    Uri uri = Uri.parse("market://details?id=com.google.android.gm");
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(uri);
    List<ResolveInfo> listInfo = getPackageManager().queryIntentActivities(intent,
        PackageManager.MATCH_DEFAULT_ONLY);
    String pkg = null;
    for (ResolveInfo info : listInfo) {
      String pkgName = info.activityInfo == null ? null : info.activityInfo.packageName;
      if ("com.android.vending".equals(pkgName)) {
        // The result is the activity's class name from the store's own handler, not a package
        // name.
        pkg = info.activityInfo.name;
        break;
      }
    }
    e.value = pkg;
    cachedMarketInfo.set(e);
    return e.value;
  }

  /**
   * Returns whether the package of the given name is installed on this device. Returns false also
   * if any exception occurs, even if it is because of a bug in the package manager.
   */
  public static boolean isPackageInstalled(String packageName) {
    try {
      // Any Throwable counts as not installed. Only errors other than NameNotFoundException reach
      // errorListener.
      return getPackageManager().getPackageInfo(packageName, 0) != null;
    } catch (PackageManager.NameNotFoundException e) {
      // Not installed.
    } catch (Throwable t) {
      if (errorListener != null) {
        errorListener.onError(t);
      }
    }
    return false;
  }

  public static PackageManager getPackageManager() {
    return AppContextHolder.get().getPackageManager();
  }

  /**
   * Return a list of all installed packages. If there is a problem retrieving the list, an empty
   * list is returned. Never returns {@code null}.
   */
  public static List getInstalledPackages() {
    long now = SystemClock.elapsedRealtime();
    synchronized (PackageUtil.class) {
      // The list is reused for 60 seconds. If loading fails, the older list and timestamp stay, so
      // the next call tries again.
      if (installedPackages == null
          || packagesLoadedAt < now - 60000L) {
        try {
          installedPackages = getPackageManager()
              .getInstalledPackages(0);
          if (errorListener != null && installedPackages != null) {
            installedPackages.size();
          }
          packagesLoadedAt = now;
        } catch (Throwable t) {
          // Make sure we never crash.
          t.printStackTrace();
          if (errorListener != null) {
            errorListener.onError(t);
          }
        }
      }
    }
    // Reads the shared list outside the lock. Callers get the cached instance itself.
    if (installedPackages == null) {
      return Collections.emptyList();
    } else {
      return installedPackages;
    }
  }
}
