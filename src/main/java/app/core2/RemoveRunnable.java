/*
 * When run, removes the wrapped runnable from the executor's pending collection, then passes it to
 * runSerial.
 */
package app.core2;

final class RemoveRunnable implements Runnable {
  final SerialExecutor executor;
  final Runnable runnable;

  RemoveRunnable(SerialExecutor serialExecutor, Runnable runnable) {
    executor = serialExecutor;
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    SerialExecutor serialExecutor = executor;

    serialExecutor.pending.remove(runnable);
    serialExecutor.runSerial(runnable);
  }
}
