/*
 * Static helpers that post work to the UI thread through one shared main-Looper Handler, plus
 * Activity lookup and lifecycle and screen checks.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Simple utility class for accessing the main thread.
 */
public final class MainThread {
  static Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Returns the activity behind a context. Returns null if we can't access the activity.
   */
  public static Activity getActivity(Context context) {
    // Unwraps ContextWrapper layers until an Activity appears; any context that is not a wrapper
    // ends the walk with null.
    while (!(context instanceof Activity)) {
      if (!(context instanceof ContextWrapper)) {
        return null;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return (Activity) context;
  }

  public static void postToMain(Runnable r) {
    mainHandler.post(r);
  }

  public static void postToMainDelayed(Runnable r, long millis) {
    mainHandler.postDelayed(r, millis);
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }

  public static void runOnMainThread(Runnable r) {
    // Runs synchronously when already on the main thread, so the work finishes before this
    // returns; otherwise it is queued.
    if (isMainThread()) {
      r.run();
    } else {
      mainHandler.post(r);
    }
  }

  public static boolean isActivityDestroyed(Activity a) {
    // isDestroyed exists only from API 17, and configuration changes and finishing also count as
    // destroyed.
    if (Build.VERSION.SDK_INT >= 17) {
      if (a.isDestroyed()) {
        return true;
      }
    }
    if (a.isChangingConfigurations()) {
      return true;
    }
    return a.isFinishing();
  }

  public static boolean isLargeScreen(Context context) {
    // Only the LARGE and XLARGE size classes count.
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size == Configuration.SCREENLAYOUT_SIZE_XLARGE
        || size == Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
