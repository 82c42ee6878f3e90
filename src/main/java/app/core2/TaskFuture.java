/*
 * Wraps a task's TaskCallable and, once the future completes, posts a result only if the callable
 * never started, as after an early cancel, where it posts null.
 */
package app.core2;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture extends FutureTask {
  final AsyncTask owner;

  TaskFuture(AsyncTask owner, Callable callable) {
    super(callable);
    this.owner = owner;
  }

  @Override
  protected final void done() {
    AsyncTask thisTask = owner;

    // An interrupted wait posts no result.
    try {
      AsyncTask.postResultUnlessInvoked(thisTask, get());
    } catch (InterruptedException ignore) {
      return;
    } catch (ExecutionException e) {
      // A failure in doInBackground is rethrown with its original cause on the pool thread.
      throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
    } catch (CancellationException e) {
      AsyncTask.postResultUnlessInvoked(thisTask, null);
    }
  }
}
