/*
 * When run, asks its SerialExecutor to start the next queued task through scheduleNext.
 */
package app.core2;

final class ExecutorRunnable implements Runnable {
  final SerialExecutor executor;

  ExecutorRunnable(SerialExecutor serialExecutor) {
    executor = serialExecutor;
  }

  @Override
  public final void run() {
    executor.scheduleNext();
  }
}
