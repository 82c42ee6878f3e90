/*
 * Returns a per-install ID from the SDK preferences. When none is stored, it builds one from 9
 * SecureRandom bytes, Base64-encoded with a 2: prefix. The new ID is returned at once while
 * SaveInstanceIdTask writes it in the background.
 */
package app.core2;

import android.util.Base64;

import java.security.SecureRandom;

final class InstanceIdProvider implements ValueProvider {
  InstanceIdProvider() {}

  public final Object get() {
    AppBrainPrefs prefs = AppBrainPrefs.getInstance();
    PrefsStore sdkPrefs = prefs.getSdkPrefs();
    String result = sdkPrefs.getString("prefixed_instance_id_key", null);
    if (result == null) {
      byte[] data = new byte[9];
      new SecureRandom().nextBytes(data);
      result = "2:" + Base64.encodeToString(data, 11);
      AsyncTask.executeRunnable(new SaveInstanceIdTask(result));
    }
    return result;
  }
}
