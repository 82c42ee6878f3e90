/*
 * Fills the three SharedPrefsLoaders in order sdk, int, ext, opening each with the application
 * context. It then marks AppBrainPrefs ready and releases queued work: initQueue through a
 * main-thread post, mainQueue directly on this thread.
 */
package app.core2;

import android.os.Looper;

import java.util.ArrayList;

final class PrefsInitTask implements Runnable {
  final AppBrainPrefs owner;

  PrefsInitTask(AppBrainPrefs owner) {
    this.owner = owner;
  }

  public final void run() {
    AppBrainPrefs prefs = this.owner;
    prefs.initPrefs.prefs = PrefsStore.getInstance(AppContextHolder.get(), prefs.initPrefs.prefsName);
    // Counting down right after setting the field lets getSdkPrefs waiters proceed before the
    // other files load.
    prefs.initPrefs.latch.countDown();
    Experiments.init(prefs.initPrefs.prefs, AppContextHolder.get().getPackageName());
    if (Experiments.getBucket() == 1) {
      PlatformCompat platformCompat = PlatformCompat.getInstance();
      MainThread.mainHandler = platformCompat.createHandler(Looper.getMainLooper());
    }
    prefs.intPrefs.prefs = PrefsStore.getInstance(AppContextHolder.get(), prefs.intPrefs.prefsName);
    prefs.intPrefs.latch.countDown();
    prefs.extPrefs.prefs = PrefsStore.getInstance(AppContextHolder.get(), prefs.extPrefs.prefsName);
    prefs.extPrefs.latch.countDown();
    // Set only after all three fields are filled, so awaitPrefs never sees state 3 with a null
    // store. If a load throws, state stays 2 and waiters time out after a minute.
    prefs.state = 3;
    MainThread.postToMain(new PrefsFlushTask(this));
    for (Runnable task : (ArrayList<Runnable>) PendingTaskQueue.drain(prefs.mainQueue)) {
      task.run();
    }
  }
}
