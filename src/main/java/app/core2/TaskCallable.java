/*
 * Does the background half of an AsyncTask: it runs doInBackground at background thread priority
 * and posts the result itself.
 */
package app.core2;

import android.os.Process;

import java.util.concurrent.Callable;

final class TaskCallable implements Callable {
  Object[] params;

  final AsyncTask task;

  TaskCallable(AsyncTask task) {
    this.task = task;
  }

  /**
   * @return the result of doInBackground()
   */
  @Override
  public final Object call() {
    AsyncTask thisTask = task;

    // Marked before the work starts so TaskFuture.done does not post a second result.
    thisTask.invoked.set(true);
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    Object result = thisTask.doInBackground();

    AsyncTask.postResult(thisTask, result);
    return result;
  }
}
