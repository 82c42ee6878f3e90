/*
 * Clears writeScheduled before queuing the store's write on the AsyncTask pool, so edits made
 * during that write schedule another one.
 */
package app.core2;

final class PrefsSyncRunnable implements Runnable {
  final PrefsStore owner;

  PrefsSyncRunnable(PrefsStore instance) {
    owner = instance;
  }

  @Override
  public final void run() {
    PrefsStore store = owner;

    store.writeScheduled.set(false);
    AsyncTask.executeRunnable(store.writeTask);
  }
}
