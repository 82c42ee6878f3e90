/*
 * Checks three SDK runtime rules with Robolectric. PrefsStore values survive a round trip through
 * a file. AutoSizeTextView honours a new text size at the same width. RequestSender moves past a
 * host that refuses the connection. The host test puts a stopped AdServerStandIn and a live one in
 * one UrlConfig, then counts what the live one receives.
 */
package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.View.MeasureSpec;

import java.io.File;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AdServerStandIn;

/**
 * The SDK runtime's rules: the preference file format, host rotation of requests and text sized to
 * its width.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkRuntimeTest {

  @Test
  public void prefsFileRoundTrips() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PrefsStore written = PrefsStore.getInstance(context, "written");
    // The values are edge cases: a comma inside a string, a negative long, and an empty string
    // that must read back as empty, not as the null default.
    written.edit().putString("adserver", "http://a,http://b").putLong("expbits", -42L)
        .putString("empty", "").commit();
    PrefsStore.writeToFile(written, new File(context.getFilesDir(), "ab/read.dat"));
    // The test relies on the store named "read" loading ab/read.dat, the file just written.
    PrefsStore read = PrefsStore.getInstance(context, "read");
    assertEquals("http://a,http://b", read.getString("adserver", null));
    assertEquals("", read.getString("empty", null));
    assertEquals(-42L, read.getLong("expbits", 0));
  }

  @Test
  public void autoSizeTextTakesANewSizeAtTheSameWidth() {
    AutoSizeTextView view = new AutoSizeTextView(RuntimeEnvironment.getApplication());
    view.setText("Hi");
    int width = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY);
    int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
    view.measure(width, height);
    // Measured twice at the same exact width; the second size must hold, so the view must not keep
    // the size it settled on for 20 px.
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
    view.measure(width, height);
    assertEquals(30f, view.getTextSize(), 0.1f);
  }

  @Test
  public void failedHostIsLeftForTheNext() throws Exception {
    AdServerStandIn gone = AdServerStandIn.start(new Properties());
    gone.stop();
    Properties given = new Properties();
    given.setProperty("promotion.1.title", "T");
    AdServerStandIn server = AdServerStandIn.start(given);
    try {
      String path = "/api/pb?action=";
      // A comma-separated host list: first the closed port, then the live server, each followed by
      // the path.
      UrlConfig hosts = UrlConfig.builder(gone.url() + path + "," + server.url() + path).build();
      // Each sender starts at a random host; over ten, the dead one comes first about five times,
      // and the answer still comes from the live one, asked once each.
      for (int i = 0; i < 10; i++) {
        // A new RequestSender each round, so every round starts again from a random host.
        byte[] reply = new RequestSender(hosts).post("ba", new byte[] {1});
        assertEquals("T", ((app.config.PromotionList) app.config.PromotionList.parser().parseFrom(reply)).getHeaders(0));
      }
      // Exactly ten receipts: the live host got each request once, even in rounds that tried the
      // dead host first.
      assertEquals(10, server.received.size());
      // The last receipt carries the posted one-byte body unchanged.
      assertArrayEquals(new byte[] {1}, server.received.get(9).body);
    } finally {
      server.stop();
    }
  }
}
