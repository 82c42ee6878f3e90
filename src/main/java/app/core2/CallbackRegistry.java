/*
 * Groups result callbacks by URL so that concurrent requests for one URL share a single FetchTask,
 * which delivers one result to every callback and then drops that URL's entry.
 */
package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CallbackRegistry {
  final HashMap listeners;

  public CallbackRegistry() {
    listeners = new HashMap();
  }

  public final void addCallback(String url, ResultCallback callback) {
    boolean registeredExisting;

    synchronized (listeners) {
      List<ResultCallback> urlCallback = (List<ResultCallback>) listeners.get(url);

      if (urlCallback != null) {
        registeredExisting = true;
        urlCallback.add(callback);
      } else {
        registeredExisting = false;
        ArrayList<ResultCallback> newList = new ArrayList<>();

        newList.add(callback);
        listeners.put(url, newList);
      }
      // Only the first caller for a URL starts a fetch; later callers join its list until
      // FetchTask clears it.
      if (!registeredExisting) {
        new FetchTask(this, url).execute((Void) null);
      }
    }
  }
}
