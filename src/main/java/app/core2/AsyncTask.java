/*
 * Runs a unit of work once on a shared thread pool and returns its result through
 * MainThread.mainHandler. execute queues a TaskFuture wrapping a TaskCallable; the callable runs
 * doInBackground and posts a PostResultRunnable, which calls onPostExecute unless cancelled is set
 * and then marks the task FINISHED. The invoked flag, shared with TaskFuture, stops a second
 * result from being posted.
 */
package app.core2;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask {
  static final int PENDING = 1;
  static final int RUNNING = 2;
  static final int FINISHED = 3;

  /**
   * Pool size is twice the processor count reported by PlatformCompat, kept between 4 and 16: one
   * processor gives 4 threads, 4 give 8, and 12 give 16 instead of 24.
   */
  public static final ExecutorService THREAD_POOL_EXECUTOR =
      Executors.newFixedThreadPool(Math.min(16,
          Math.max(4, 2 * PlatformCompat.getInstance().getProcessorCount())), new TaskThreadFactory());

  static {
    new LinkedList<Runnable>();
  }

  private static volatile ExecutorService sDefaultExecutor = THREAD_POOL_EXECUTOR;
  private final TaskCallable worker;
  private final FutureTask future;

  final AtomicBoolean cancelled = new AtomicBoolean();
  /**
   * Set as soon as the callable starts; once true, TaskFuture.done posts nothing, because the
   * callable posts its own result.
   */
  final AtomicBoolean invoked = new AtomicBoolean();
  volatile int status = PENDING;

  public AsyncTask() {
    worker = new TaskCallable(this);
    future = new TaskFuture(this, worker);
  }

  static void postResult(AsyncTask task, Object result) {
    // Dereferences task, so a null task fails here with a NullPointerException before anything is
    // posted.
    task.getClass();
    MainThread.mainHandler.post(new PostResultRunnable(task, result));
  }

  static void postResultUnlessInvoked(AsyncTask task, Object result) {
    if (!task.invoked.get()) {
      MainThread.mainHandler.post(new PostResultRunnable(task, result));
    }
  }

  public static void executeRunnable(Runnable runnable) {
    sDefaultExecutor.execute(runnable);
  }

  protected abstract Object doInBackground();

  protected abstract void onPostExecute(Object obj);

  /**
   * Executes the task with the specified parameters.
   *
   * @param params The parameters of the task.
   * @throws IllegalStateException If the task is already running or has already finished.
   */
  public final void execute(Object... params) {
    Executor exec = sDefaultExecutor;
    if (status != PENDING) {
      switch (status) {
        case RUNNING:
          throw new IllegalStateException("Cannot execute task: the task is already running.");
        case FINISHED:
          throw new IllegalStateException("Cannot execute task:"
              + " the task has already been executed (a task can be executed only once)");
        default:
          break;
      }
    }

    // status becomes RUNNING before the future is queued, so a second execute call is rejected
    // even while the task still waits for a thread.
    status = RUNNING;
    worker.params = params;
    exec.execute(future);
  }
}
