/*
 * Carries a runnable and a delay in milliseconds and, when run, passes both to the executor's
 * runDelayed.
 */
package app.core2;

final class DelayedRunnable implements Runnable {
  final SerialExecutor executor;
  final Runnable runnable;
  final long delayMs;

  DelayedRunnable(SerialExecutor executor, Runnable command, long delayMs) {
    this.executor = executor;
    this.runnable = command;
    this.delayMs = delayMs;
  }

  @Override
  public final void run() {
    executor.runDelayed(runnable, delayMs);
  }
}
