/*
 * Fetches the user agent after a 5000 ms main-thread delay. The post hands UserAgentLoaderTask to
 * AsyncTask, and its result goes to the callback.
 */
package app.core2;

final class DeferredUserAgent extends CachedUserAgent {
  DeferredUserAgent(String userAgent) {
    super(userAgent);
  }

  protected final void fetchValue(ResultCallback callback) {
    MainThread.postToMainDelayed(new MainThreadRunnable(new UserAgentLoaderTask(callback)), 5000L);
  }
}
