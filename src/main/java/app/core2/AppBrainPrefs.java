/*
 * Loads three named preference stores through PrefsInitTask, started with
 * AsyncTask.executeRunnable, and lets callers either block for them or queue work until they are
 * ready. state moves from 1 to 2 in startInit and to 3 when PrefsInitTask finishes. The two
 * PendingTaskQueues hold work submitted before that: initQueue tasks end up on the main thread,
 * mainQueue tasks on the loading thread. Getters block through SharedPrefsLoader.awaitPrefs.
 */
package app.core2;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

public final class AppBrainPrefs {
  private static final AppBrainPrefs instance = new AppBrainPrefs();
  final PendingTaskQueue initQueue = new PendingTaskQueue(this);
  final PendingTaskQueue mainQueue = new PendingTaskQueue(this);
  final SharedPrefsLoader extPrefs = new SharedPrefsLoader(this, "ab_pref_ext");
  final SharedPrefsLoader initPrefs = new SharedPrefsLoader(this, "ab_sdk_pref");
  final SharedPrefsLoader intPrefs = new SharedPrefsLoader(this, "ab_pref_int");
  // 1 = init not called, 2 = loading, 3 = ready
  volatile int state = 1;

  private AppBrainPrefs() {
    new AtomicReference();
  }

  public static AppBrainPrefs getInstance() {
    return instance;
  }

  /**
   * apply writes asynchronously so the main thread is not held by disk I/O; off the main thread
   * the synchronous commit is used.
   */
  public static void commitEditor(SharedPreferences.Editor editor) {
    if (MainThread.isMainThread()) {
      editor.apply();
    } else {
      editor.commit();
    }
  }

  /**
   * Expected once, from state 1. state becomes 2 before the task starts, so getters called right
   * after wait on the latches instead of returning null.
   */
  final void startInit() {
    Logger.check("multi-call to AppBrainPrefs.init()?", this.state == 1);
    this.state = 2;
    AsyncTask.executeRunnable(new PrefsInitTask(this));
  }

  /**
   * Returns null if startInit has not run; blocks up to a minute while loading.
   */
  public final PrefsStore getSdkPrefs() {
    return SharedPrefsLoader.awaitPrefs(this.initPrefs);
  }

  /**
   * Before loading finishes the task is queued, and PrefsFlushTask later runs it on the main
   * thread; afterwards it goes to MainThread.runOnMainThread. A task submitted once state is 3 can
   * run before older queued ones.
   */
  public final void runWhenReady(Runnable task) {
    Logger.check("AppBrainPrefs init not called", this.state != 1);
    if (!PendingTaskQueue.enqueue(this.initQueue, task)) {
      MainThread.runOnMainThread(task);
    }
  }

  /**
   * Queued tasks run on PrefsInitTask's thread after the files load; later ones are handed to
   * AsyncTask from the main thread or run inline elsewhere.
   */
  public final void runWhenReadyInBackground(Runnable task) {
    Logger.check("AppBrainPrefs init not called", this.state != 1);
    if (!PendingTaskQueue.enqueue(this.mainQueue, task)) {
      if (MainThread.isMainThread()) {
        AsyncTask.executeRunnable(task);
      } else {
        task.run();
      }
    }
  }

  /**
   * Like runWhenReady, but once ready the task runs inline on the caller's thread.
   */
  public final void runWhenReadyNow(Runnable task) {
    Logger.check("AppBrainPrefs init not called", this.state != 1);
    if (!PendingTaskQueue.enqueue(this.initQueue, task)) {
      task.run();
    }
  }

  public final PrefsStore getIntPrefs() {
    return SharedPrefsLoader.awaitPrefs(this.intPrefs);
  }

  public final PrefsStore getExtPrefs() {
    return SharedPrefsLoader.awaitPrefs(this.extPrefs);
  }
}
