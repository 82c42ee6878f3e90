/*
 * Runnable that, when run, hands the wrapped runnable to AsyncTask.executeRunnable instead of
 * running it in place.
 */
package app.core2;

final class MainThreadRunnable implements Runnable {
  final Runnable runnable;

  MainThreadRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  public final void run() {
    AsyncTask.executeRunnable(this.runnable);
  }
}
