/*
 * Holds one preferences file for AppBrainPrefs: its name, the store once loaded, and a one-shot
 * latch that PrefsInitTask counts down after setting the store.
 */
package app.core2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class SharedPrefsLoader {
  final AppBrainPrefs owner;
  final String prefsName;
  final CountDownLatch latch;
  volatile PrefsStore prefs;

  SharedPrefsLoader(AppBrainPrefs owner, String prefsName) {
    this.owner = owner;
    this.latch = new CountDownLatch(1);
    this.prefsName = prefsName;
  }

  static PrefsStore awaitPrefs(SharedPrefsLoader loader) {
    PrefsStore result = loader.prefs;
    // only block while initialization is in progress
    if (result == null && loader.owner.state == 2) {
      try {
        // Waits at most one minute; a timeout and a real interrupt both surface as the same
        // RuntimeException. Outside state 2 a null store is returned as is, which happens before
        // startInit.
        if (!loader.latch.await(1, TimeUnit.MINUTES)) {
          throw new InterruptedException();
        }
        result = loader.prefs;
      } catch (InterruptedException e) {
        throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
      }
    }
    return result;
  }
}
