/*
 * Runs a plain runnable as an AsyncTask for SerialExecutor and returns null. Afterwards it tells
 * the executor to finish this task and schedule the next one.
 */
package app.core2;

final class RunnableTask extends AsyncTask {
  final Runnable runnable;
  final SerialExecutor executor;

  RunnableTask(SerialExecutor serialExecutor, Runnable runnable) {
    super();
    executor = serialExecutor;
    this.runnable = runnable;
  }

  @Override
  protected final Object doInBackground() {
    runnable.run();
    return null;
  }

  @Override
  protected final void onPostExecute(Object result) {
    SerialExecutor serialExecutor = executor;

    // If the runnable throws, no result is posted, so these two calls do not happen.
    serialExecutor.finishTask();
    serialExecutor.scheduleNext();
  }
}
