/*
 * Thin static wrappers over android.util.Log that write every level under the single TAG.
 */
package logging;

import android.util.Log;

/**
 * The SDK's log: everything goes to logcat under one tag. A failed check is logged, not thrown,
 * so a broken assumption never takes the host app down.
 */
public final class Logger {
  private static final String TAG = "AppBrain";

  private Logger() {}

  /**
   * Logs at error level only when ok is false; the caller still builds the message string even
   * when the check passes.
   */
  public static void check(String message, boolean ok) {
    if (!ok) {
      Log.e(TAG, "check failed: " + message);
    }
  }

  public static void debug(String message) {
    Log.d(TAG, message);
  }

  public static void notice(String message) {
    Log.i(TAG, message);
  }

  public static void warn(String message) {
    Log.w(TAG, message);
  }

  public static void error(String message, Throwable t) {
    Log.e(TAG, message, t);
  }
}
