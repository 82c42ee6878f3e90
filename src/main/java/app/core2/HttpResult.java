package app.core2;

public final class HttpResult {
  private final byte[] data;

  /**
   * Null data means the fetch failed or returned 404.
   */
  public HttpResult(byte[] bytes) {
    data = bytes;
  }

  /**
   * Gets the response data, or null if there was an error fetching it.
   */
  public final byte[] getData() {
    return data;
  }
}
