/*
 * POSTs to one of several hosts from a UrlConfig, with up to three attempts. The host index
 * persists per instance, so later requests start from the host after one that failed.
 */
package app.core2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Sends out requests. It can also take care of retries, using different hosts.
 */
public final class RequestSender {
  static {
    // Unused LRU map instance.
    new LruMap();
  }

  private final UrlConfig hostProvider;
  private int hostIndex = -1;

  public RequestSender(UrlConfig hostProvider) {
    this.hostProvider = hostProvider;
  }

  public byte[] post(String path, byte[] postData) {
    ArrayList hosts = hostProvider.getUrls();
    IOException lastException = null;
    for (int i = 0; i < 3; i++) {
      String url;
      synchronized (this) {
        // A fresh or out-of-range index picks a random host; an empty host list makes nextInt
        // throw.
        if (hostIndex < 0 || hostIndex >= hosts.size()) {
          hostIndex = new Random().nextInt(hosts.size());
        }
        url = (String) hosts.get(hostIndex) + path;
      }
      try {
        HttpClient.getInstance();
        ResponseData response = HttpClient.post(url, postData);
        // A 200 returns the body and a 204 returns null. A 5xx or an IOException moves to the next
        // host and retries, and any other code stops at once.
        if (response.getCode() == 200) {
          return response.getData();
        } else if (response.getCode() == 204) {
          return null;
        } else {
          lastException = new IOException("bad response " + response.getCode());
          if (response.getCode() >= 500) {
            // Retry in case of a server error.
            advanceHost(hosts.size());
            continue;
          }
          break;
        }
      } catch (IOException e) {
        lastException = e;
        advanceHost(hosts.size());
      }
    }
    // Rethrows the last IOException unchecked, since the cast to T is erased.
    throw sneakyThrow(lastException);
  }

  private synchronized void advanceHost(int numHosts) {
    // Wraps around, so index 2 of 3 hosts becomes 0.
    hostIndex = (hostIndex + 1) % numHosts;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
