/*
 * Holds tasks submitted before AppBrainPrefs reaches state 3. enqueue returns false once ready,
 * telling the caller to run the task itself. drain empties the list under the lock and returns a
 * copy, so tasks run outside it in submission order.
 */
package app.core2;

import java.util.ArrayList;

final class PendingTaskQueue {
  final AppBrainPrefs prefs;
  private final ArrayList pending = new ArrayList();

  PendingTaskQueue(AppBrainPrefs prefs) {
    this.prefs = prefs;
  }

  static boolean enqueue(PendingTaskQueue queue, Runnable task) {
    synchronized (queue) {
      if (queue.prefs.state == 3) {
        return false;
      }
      queue.pending.add(task);
      return true;
    }
  }

  static ArrayList drain(PendingTaskQueue queue) {
    ArrayList copy;
    synchronized (queue) {
      copy = new ArrayList(queue.pending);
      queue.pending.clear();
    }
    return copy;
  }
}
