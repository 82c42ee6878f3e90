/*
 * Sends one HTTP request per call over HttpURLConnection. fetch does a GET and post writes the
 * body as a protobuf POST. Both go through send, which sets ten-second timeouts, reads a 2xx body
 * fully into memory and always disconnects.
 */
package app.core2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's HTTP access: GETs for images, protobuf POSTs for the servers. A non-2xx status comes
 * back as a ResponseData with no body; connection failures throw IOException.
 */
public final class HttpClient {
  private static final HttpClient instance = new HttpClient();

  public static HttpClient getInstance() {
    return instance;
  }

  public ResponseData fetch(String url) throws IOException {
    return send(url, null);
  }

  public static ResponseData post(String url, byte[] body) throws IOException {
    return send(url, body);
  }

  private static ResponseData send(String url, byte[] body) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    // 10000 ms for connecting and 10000 ms for each read; a timeout surfaces to the caller as an
    // IOException.
    connection.setConnectTimeout(10000);
    connection.setReadTimeout(10000);
    try {
      if (body != null) {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-protobuf");
        try (OutputStream out = connection.getOutputStream()) {
          out.write(body);
        }
      }
      int code = connection.getResponseCode();
      // Example: a 204 falls inside 200..299, so its possibly empty body is read; a 404 or a 500
      // returns at once with a null body.
      if (code < 200 || code >= 300) {
        return new ResponseData(code, null);
      }
      try (InputStream in = connection.getInputStream()) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies the body in 8 KB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
          bytes.write(buffer, 0, n);
        }
        return new ResponseData(code, bytes.toByteArray());
      }
    } finally {
      // Runs on every path, including the early non-2xx return and any thrown error.
      connection.disconnect();
    }
  }
}
