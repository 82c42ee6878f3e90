/*
 * When run, hands the wrapped runnable to its SerialExecutor's runSerial.
 */
package app.core2;

final class SerialRunnable implements Runnable {
  final SerialExecutor executor;
  final Runnable runnable;

  SerialRunnable(SerialExecutor serialExecutor, Runnable runnable) {
    executor = serialExecutor;
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    executor.runSerial(runnable);
  }
}
