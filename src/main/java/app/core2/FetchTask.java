/*
 * Fetches one URL in the background for CallbackRegistry. On the post-result step it hands the
 * same HttpResult to every callback registered for that URL, then removes the URL's entry.
 */
package app.core2;

import java.io.IOException;
import java.util.List;

final class FetchTask extends AsyncTask {
  private final CallbackRegistry store;
  private final String url;

  @Override
  protected final Object doInBackground() {
    CallbackRegistry callbackRegistry = this.store;

    callbackRegistry.getClass();
    HttpResult newResult;

    try {
      ResponseData response = HttpClient.getInstance().fetch(this.url);

      // A 404 or any thrown error yields an HttpResult with null data, so callbacks see failure
      // only as null bytes.
      if (response.getCode() == 404) {
        IOException ioException = new IOException("Http 404");
        newResult = new HttpResult(null);
      } else {
        byte[] data = response.getData();

        newResult = new HttpResult(data);
      }
      return newResult;
    } catch (Throwable e) {
      newResult = new HttpResult(null);
      return newResult;
    }
  }

  public FetchTask(CallbackRegistry callbackRegistry, String url) {
    store = callbackRegistry;
    this.url = url;
  }

  @Override
  protected final void onPostExecute(Object result) {
    HttpResult httpResult = (HttpResult) result;
    CallbackRegistry callbackRegistry = this.store;

    // Holding the registry lock while delivering and removing keeps addCallback from appending to
    // a list that is about to be dropped; a later addCallback starts a new fetch.
    synchronized (callbackRegistry.listeners) {
      List<ResultCallback> listeners =
          (List<ResultCallback>) callbackRegistry.listeners.get(this.url);

      if (listeners != null) {
        for (ResultCallback listener : listeners) {
          listener.accept(httpResult);
        }
      }
      callbackRegistry.listeners.remove(this.url);
    }
  }
}
