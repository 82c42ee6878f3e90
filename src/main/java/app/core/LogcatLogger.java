/*
 * A single shared Logger, reached through INSTANCE, that writes each message to Android's debug
 * log under the given tag.
 */
package app.core;

import androidx.window.core.Logger;

import android.util.Log;

public final class LogcatLogger implements Logger {
  public static final LogcatLogger INSTANCE = new LogcatLogger();

  private LogcatLogger() {}

  @Override
  public void debug(String tag, String message) {
    Log.d(tag, message);
  }
}
