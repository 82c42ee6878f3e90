/*
 * Funnels tasks into one FIFO queue and lets at most one RunnableTask run at a time. The active
 * field is the gate that scheduleNext checks, and finishTask opens it again.
 */
package app.core2;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another on the background pool, in the order they were handed in. The
 * queue is kept on the main thread, so no lock is needed; each task runs as a RunnableTask, whose
 * completion on the main thread starts the next.
 */
public final class SerialExecutor implements Executor {
  private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
  /** Delayed tasks whose time has not come yet. */
  final HashSet<Runnable> pending = new HashSet<>();
  private RunnableTask active;

  @Override
  public final void execute(Runnable runnable) {
    MainThread.runOnMainThread(new SerialRunnable(this, runnable));
  }

  final void runSerial(Runnable runnable) {
    // Adding first and then trying to start keeps the order: a task added while another runs waits
    // in the queue.
    queue.add(runnable);
    scheduleNext();
  }

  final void runDelayed(Runnable runnable, long delayMs) {
    pending.add(runnable);
    // Only records the task in pending and posts a RemoveRunnable for it after delayMs; this
    // method does not add the task to the queue.
    MainThread.postToMainDelayed(new RemoveRunnable(this, runnable), delayMs);
  }

  final void finishTask() {
    active = null;
  }

  /** Starts the next queued task unless one is running. */
  final void scheduleNext() {
    // Example: with one task running and two queued, a further call returns at once; the queue
    // drains only as finishTask clears active and scheduleNext runs again.
    if (active == null && !queue.isEmpty()) {
      active = new RunnableTask(this, queue.poll());
      active.execute();
    }
  }
}
