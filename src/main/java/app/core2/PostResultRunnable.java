/*
 * Delivers a task's result on the handler's thread and skips onPostExecute when the task is marked
 * cancelled.
 */
package app.core2;

final class PostResultRunnable implements Runnable {
  final AsyncTask task;
  final Object result;

  PostResultRunnable(AsyncTask task, Object result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    AsyncTask thisTask = task;

    if (!thisTask.cancelled.get()) {
      thisTask.onPostExecute(result);
    }
    // Set even when cancelled, so execute then rejects the task as already run.
    thisTask.status = AsyncTask.FINISHED;
  }
}
