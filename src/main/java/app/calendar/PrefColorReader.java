/*
 * Returns the colour string stored under key. When that preference is absent, it falls back to the
 * string resource given by defaultResId.
 */
package app.calendar;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a theme colour saved under key, or the string resource that holds its default.
 */
public final class PrefColorReader {
  public static String read(Context context, int defaultResId, SharedPreferences prefs, String key) {
    return prefs.getString(key, context.getString(defaultResId));
  }
}
