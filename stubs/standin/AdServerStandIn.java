package standin;

import android.content.Context;
import android.content.SharedPreferences;

import app.core2.AppBrainInitializer;
import app.core2.PrefsStore;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the AppBrain ad server (an ad service, not rebuilt here): a plain HTTP server on
 * 127.0.0.1 that answers the SDK's "ba" requests with the promotions it is given (properties
 * promotion.N.title / body / button / image / package / link, N from 1; "click", their click URL)
 * and "up" requests with the settings and alert it is given (see update), answers the offer wall
 * and interstitial page requests (path /offerwall/) with a plain page. The other requests whose
 * reply the SDK parses ("ev", "ai", "conf", "stat") get a 200 with the empty message that accepts
 * them (a queued event leaves the queue only then); the rest get 204. Each request it receives is
 * kept (action and body bytes).
 */
public final class AdServerStandIn {
  /** One request as received: its action and its body. */
  public static final class Received {
    public final String action;
    public final byte[] body;

    Received(String action, byte[] body) {
      this.action = action;
      this.body = body;
    }
  }

  /** The page an ad page request gets unless the properties give one ("page"). */
  static final String PAGE = "<html><body><p>Offers</p>"
      + "<button onclick=\"appbrain.close()\">Close</button></body></html>";

  private final Properties given;
  private final HttpServer server;
  public final List<Received> received = Collections.synchronizedList(new ArrayList<>());

  private AdServerStandIn(Properties given) throws IOException {
    this.given = given;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static AdServerStandIn start(Properties given) throws IOException {
    return new AdServerStandIn(given);
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /**
   * Points the SDK's server settings at this server, then starts the SDK's runtime: its start
   * pings at once, so the settings must be in its store (ab_pref_int) before that.
   */
  public void pointSdkAt(Context context) {
    SharedPreferences.Editor editor = PrefsStore.getInstance(context, "ab_pref_int").edit();
    for (String key : new String[] {"adserver", "pserver", "owserver", "medserver"}) {
      editor.putString(key, url());
    }
    editor.apply();
    AppBrainInitializer.init(context);
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    String action = query != null && query.startsWith("action=") ? query.substring(7).split("&")[0] : "";
    byte[] body = readAll(exchange.getRequestBody());
    received.add(new Received(action, body));
    byte[] reply = action.equals("ba") ? promotions() : action.equals("up") ? update()
        : action.matches("ev|ai|conf|stat") ? new byte[0] : null;
    if (exchange.getRequestURI().getPath().startsWith("/offerwall/")) {
      reply = given.getProperty("page", PAGE).getBytes(StandardCharsets.UTF_8);
    }
    if (reply == null) {
      exchange.sendResponseHeaders(204, -1);
    } else {
      // A length of 0 would mean a chunked body; -1 sends none.
      exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(reply);
      }
    }
    exchange.close();
  }

  /** The promotions as the "ba" reply (app.config.PromotionList's fields 1-6, one entry each). */
  private byte[] promotions() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    String[] fields = {"title", "body", "button", "image", "package", "link"};
    for (int n = 1; given.getProperty("promotion." + n + ".title") != null; n++) {
      for (int field = 0; field < fields.length; field++) {
        out.writeString(field + 1, given.getProperty("promotion." + n + "." + fields[field], ""));
      }
    }
    if (given.getProperty("click") != null) {
      out.writeString(9, given.getProperty("click"));
    }
    out.flush();
    return bytes.size() == 0 ? null : bytes.toByteArray();
  }

  /**
   * The "up" reply (config.UpdateResponse): field 1 the settings (up.setting.KEY=VALUE, as
   * EventBatch items of title and body), field 2 an app alert (up.alert.id / message / negative /
   * positive / action, as DialogTarget's fields 1, 2, 4, 5, 6; a negative text adds field 3).
   */
  private byte[] update() throws IOException {
    ByteArrayOutputStream settings = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(settings);
    for (String name : given.stringPropertyNames()) {
      if (name.startsWith("up.setting.")) {
        ByteArrayOutputStream item = new ByteArrayOutputStream();
        CodedOutputStream itemOut = CodedOutputStream.newInstance(item);
        itemOut.writeString(1, name.substring(11));
        itemOut.writeString(2, given.getProperty(name));
        itemOut.flush();
        out.writeByteArray(1, item.toByteArray());
      }
    }
    out.flush();
    ByteArrayOutputStream reply = new ByteArrayOutputStream();
    CodedOutputStream replyOut = CodedOutputStream.newInstance(reply);
    if (settings.size() > 0) {
      replyOut.writeByteArray(1, settings.toByteArray());
    }
    if (given.getProperty("up.alert.id") != null) {
      ByteArrayOutputStream alert = new ByteArrayOutputStream();
      CodedOutputStream alertOut = CodedOutputStream.newInstance(alert);
      alertOut.writeInt32(1, Integer.parseInt(given.getProperty("up.alert.id")));
      alertOut.writeString(2, given.getProperty("up.alert.message", ""));
      if (given.getProperty("up.alert.negative") != null) {
        alertOut.writeBool(3, true);
        alertOut.writeString(4, given.getProperty("up.alert.negative"));
      }
      alertOut.writeString(5, given.getProperty("up.alert.positive", ""));
      alertOut.writeString(6, given.getProperty("up.alert.action", ""));
      alertOut.flush();
      replyOut.writeByteArray(2, alert.toByteArray());
    }
    replyOut.flush();
    return reply.size() == 0 ? null : reply.toByteArray();
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      bytes.write(buffer, 0, n);
    }
    return bytes.toByteArray();
  }
}
