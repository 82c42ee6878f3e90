package app.core2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StatFs;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;

/**
 * A base class for platform compatibility, providing the abstraction common
 * to all versions. Subclasses can enable or tweak some of its functionality.
 */
@TargetApi(10)
public class PlatformCompat {
  private static BaseCompat compat;

  public static synchronized BaseCompat getInstance() {
    if (compat == null) {
      // Checks from the highest API level down, so each device gets the most specific class.
      compat = (Build.VERSION.SDK_INT >= 28)
          ? new CompatApi28()
          : (Build.VERSION.SDK_INT >= 26)
          ? new NotificationApi26()
          : (Build.VERSION.SDK_INT >= 20)
              ? new DisplayFlagsApi20()
              : (Build.VERSION.SDK_INT >= 18)
                  ? new DiskSpaceApi18()
                  : (Build.VERSION.SDK_INT >= 17)
                      ? new UserAgentApi17()
                      : new BaseCompat();
    }
    return compat;
  }

  private volatile static Boolean instantAppsCache;

  /**
   * The field is per instance, while the instant-app cache is static.
   */
  private AtomicInteger flags = new AtomicInteger(1);

  /**
   * Creates a Notification instance.
   */
  public Notification createNotification(Context con, String contentTitle, String contentText,
      PendingIntent pendingIntent) {
    // The base versions throw a NullPointerException, so a subclass must override them.
    requireSubclass();
    return null;
  }

  public Notification.Builder createNotificationBuilder(Context context) {
    return new Notification.Builder(context);
  }

  /**
   * Returns the screen size depending on the platform.
   */
  public Point getDisplaySize(Context con) {
    requireSubclass();
    return null;
  }

  public Handler createHandler(Looper myLooper) {
    requireSubclass();
    return null;
  }

  /**
   * Enables the use of hardware acceleration in drawing.
   */
  public void enableHardwareAcceleration(Activity a) {
    requireSubclass();
  }

  /**
   * Sets the layer type for a view - software or hardware layer types.
   */
  public void setSoftwareLayer(View v) {
    requireSubclass();
  }

  public void pauseWebView(WebView w) {
    requireSubclass();
  }

  public void resumeWebView(WebView w) {
    requireSubclass();
  }

  /**
   * Returns integer describing screen on/off state.
   */
  public int getScreenFlags(Context context) {
    try {
      PowerManager pm =
          (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      // 2 means the screen is on, 1 off, 0 error.
      if (pm.isScreenOn()) {
        return 2;
      } else {
        return 1;
      }
    } catch (Throwable t) {
      // Catch Throwable to be safe.
      Logger.error("Problem getting screenflags from pm", t);
      return 0;
    }
  }

  /**
   * Configures a notification channel. This method does nothing by default.
   */
  public void configureNotificationChannel(Context context, String channelId, String name) {
  }

  /**
   * Returns the amount of available storage, in kB. Returns -1 in case of an error.
   */
  public int getAvailableStorageKb() {
    int availableSpace = -1;
    StatFs stat;
    try {
      File root = Environment.getDataDirectory();
      stat = new StatFs(root.getPath());
      long availableSpaceLong = stat.getAvailableBlocks();
      // Computed in long before dividing. For example, 1,000,000 blocks × 4096 bytes / 1024 =
      // 4,000,000 kB. The result is then capped at Integer.MAX_VALUE.
      availableSpaceLong = availableSpaceLong * stat.getBlockSize() / 1024;
      availableSpace = (int) Math.min(availableSpaceLong, Integer.MAX_VALUE);
    } catch (Throwable e) {
      // Ignore any problem when finding the available space
    }
    return availableSpace;
  }

  public int getVersion() {
    return 2;
  }

  /**
   * Detects if the device and version can run instant apps. Caches the value in a static field.
   */
  public final boolean isInstantApp(Context context) {
    // Two threads racing here both detect, with the same result. The first context used decides
    // for the whole process.
    if (instantAppsCache == null) {
      instantAppsCache = detectInstantApp(context);
    }
    return instantAppsCache;
  }

  protected boolean detectInstantApp(Context context) {
    try {
      // Instant apps are detected only by whether the runtime class can be loaded.
      Class<?> instantAppsRuntimeClass =
          context.getClassLoader()
              .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
      return true;
    } catch (ClassNotFoundException e) {
      // Ignore.
    }
    return false;
  }

  /**
   * Returns the default User-Agent of this Webview.
   */
  public String getUserAgent(Context context) {
    try {
      Constructor<WebSettings> con = WebSettings.class.getDeclaredConstructor(Context.class,
          WebView.class);
      con.setAccessible(true);
      try {
        // Builds a WebSettings without a WebView. Any failure falls back to the system http.agent
        // property.
        WebSettings settings = con.newInstance(context, null);
        return settings.getUserAgentString();
      } finally {
        // Restores accessibility even when construction fails.
        con.setAccessible(false);
      }
    } catch (Throwable t) {
      return System.getProperty("http.agent");
    }
  }

  private void requireSubclass() {
    // Throws a NullPointerException.
    throw null;
  }
}
