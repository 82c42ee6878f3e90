/*
 * Reads the user agent through PlatformCompat with the application context and hands it to the
 * callback on the current thread.
 */
package app.core2;

final class UserAgentLoaderTask implements Runnable {
  final ResultCallback callback;

  UserAgentLoaderTask(ResultCallback callback) {
    this.callback = callback;
  }

  public final void run() {
    this.callback.accept(PlatformCompat.getInstance().getUserAgent(AppContextHolder.get()));
  }
}
