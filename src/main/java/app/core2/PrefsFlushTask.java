/*
 * Posted to the main thread by PrefsInitTask; runs every task queued in initQueue, in order, on
 * the thread that runs it.
 */
package app.core2;

import java.util.ArrayList;

final class PrefsFlushTask implements Runnable {
  final PrefsInitTask owner;

  PrefsFlushTask(PrefsInitTask owner) {
    this.owner = owner;
  }

  public final void run() {
    for (Runnable task : (ArrayList<Runnable>) PendingTaskQueue.drain(this.owner.owner.initQueue)) {
      task.run();
    }
  }
}
