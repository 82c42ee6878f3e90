/*
 * A CachedValue whose value is a user-agent string stored in the SDK preferences under
 * cached_user_agent and refreshed after one day. Until a value is stored, readValue returns the
 * default given to the constructor.
 */
package app.core2;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public abstract class CachedUserAgent extends CachedValue {
  private final String prefKey;
  private final String defaultAgent;

  public CachedUserAgent(String defaultAgent) {
    super("cached_user_agent", TimeUnit.DAYS.toMillis(1));
    this.defaultAgent = defaultAgent;
    this.prefKey = "cached_user_agent";
  }

  protected final Object readValue(PrefsStore prefs) {
    return prefs.getString(this.prefKey, this.defaultAgent);
  }

  protected final void writeValue(SharedPreferences.Editor editor, Object value) {
    ((PrefsEditor) editor).putString(this.prefKey, (String) value);
  }
}
