package app.calendar;

import android.content.SharedPreferences;

/**
 * Puts one string into the editor, leaving the commit to the caller, and returns a new empty
 * StringBuilder.
 */
public final class PrefsWriter {
  public static StringBuilder putString(SharedPreferences.Editor editor, String key, String value) {
    editor.putString(key, value);
    return new StringBuilder();
  }
}
