/*
 * Drives the banner row end to end under Robolectric. An AdServerStandIn answers the SDK's
 * requests from properties loaded from /adserver.properties, AdBanner.loadBanner fills a row, the
 * Mobile Ads view fails, and the AppBrain banner that takes its place is polled until it has
 * content. Because the SDK's requests run off the main thread, the helpers alternate idling the
 * main looper with short sleeps, capped at 200 rounds. The tests cover a served promotion and its
 * click, the click URL's redirect dialog, repeated load callbacks, a hidden-then-shown banner, and
 * the house banner when no server answers.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;
import com.appbrain.AppBrainService;
import config.AppEvent;
import data.message.Message;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AdServerStandIn;

/** The banner row: Mobile Ads fails, an AppBrain banner takes its place and shows an ad. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdListenerTest {
  // Android grants normal permissions at install; Robolectric leaves that to the test. The SDK's
  // startup check asks for INTERNET.
  @org.junit.Before
  public void grantInternet() {
    // The grant is made on the application's shadow, so every activity the test builds afterwards
    // has it.
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
  }

  @Test
  public void servedPromotionShowsAndItsClickOpensTheStore() throws Exception {
    Properties given = new Properties();
    given.load(getClass().getResourceAsStream("/adserver.properties"));
    AdServerStandIn server = AdServerStandIn.start(given);
    // Each test starts its own server and stops it in finally, so a failed assertion never leaves
    // it running into the next test.
    try {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      // Called before the banner loads, so the banner's request is addressed to this server.
      server.pointSdkAt(activity);
      AppBrainBanner banner = failMobileAdsAndWait(activity);
      assertTrue(texts(banner).contains("Moon Phase Diary"));
      // The "ba" request reaching the server shows the texts came from a served reply and not from
      // the house banner.
      assertTrue(server.received.stream().anyMatch(r -> r.action.equals("ba")));
      // Events that earlier tests queued are sent first.
      runTrackingService();
      // The count taken here means only requests after the click are searched for its event.
      int before = server.received.size();
      // The call-to-action button, next to the texts, opens the store page of the package.
      ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
      Intent opened = shadowOf(activity).getNextStartedActivity();
      assertEquals("market://details?id=com.example.moondiary", opened.getDataString());
      // Besides opening the store, the click must record the package under InstallTrackingMap in
      // the SDK's preferences.
      assertTrue(app.core2.AppBrainPrefs.getInstance().getSdkPrefs().getString("InstallTrackingMap", "")
          .contains("com.example.moondiary"));
      // Two runs of the install tracking service send the click's event once: the server's
      // acceptance takes it out of the queue.
      runTrackingService();
      runTrackingService();
      int clicks = 0;
      // Iterates over a copy, so requests recorded while the loop runs cannot disturb it; subList
      // keeps only those after before.
      for (AdServerStandIn.Received r : new ArrayList<>(server.received).subList(before, server.received.size())) {
        // Only "ev" requests are decoded, as a Message whose payload is an AppEvent; events of
        // type 1 named after the package are counted.
        AppEvent event = r.action.equals("ev")
            ? (AppEvent) AppEvent.parser().parseFrom(Message.parseFrom(r.body).getPayload()) : null;
        clicks += event != null && event.getType() == 1 && event.getName().equals("com.example.moondiary") ? 1 : 0;
      }
      // Exactly one: zero means the event was never sent, and two means an event the server had
      // accepted was sent again.
      assertEquals(1, clicks);
    } finally {
      server.stop();
    }
  }

  @Test
  public void clickUrlRedirectsWithProgressUntilTheStoreLink() throws Exception {
    Properties given = new Properties();
    given.load(getClass().getResourceAsStream("/adserver.properties"));
    AdServerStandIn server = AdServerStandIn.start(given);
    // Set after start, since the click URL contains the started server's own address.
    given.setProperty("click", server.url() + "/click?id=1");
    try {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      server.pointSdkAt(activity);
      ((ViewGroup) failMobileAdsAndWait(activity).getChildAt(0)).getChildAt(1).performClick();
      // The click opens a dialog whose content frame holds the WebView at index 0 and the progress
      // view at index 1.
      Dialog dialog = ShadowDialog.getLatestDialog();
      ViewGroup frame = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
      WebView page = (WebView) frame.getChildAt(0);
      assertEquals(server.url() + "/click?id=1", shadowOf(page).getLastLoadedUrl());
      WebViewClient client = shadowOf(page).getWebViewClient();
      // The client's callbacks are called directly because Robolectric's WebView loads nothing;
      // onPageStarted must show the progress view.
      client.onPageStarted(page, server.url() + "/click?id=1", null);
      assertEquals(View.VISIBLE, frame.getChildAt(1).getVisibility());
      // A page that stays past rred_t (10 s) after it finished is shown without the progress bar.
      client.onPageFinished(page, server.url() + "/click?id=1");
      // Advancing the main looper's clock by 10 s runs the delayed step without any real waiting.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
      assertEquals(View.VISIBLE, page.getVisibility());
      assertEquals(View.GONE, frame.getChildAt(1).getVisibility());
      // Its store link leaves the page: the store opens and the dialog closes.
      assertTrue(client.shouldOverrideUrlLoading(page, "market://details?id=com.example.moondiary"));
      assertEquals("market://details?id=com.example.moondiary",
          shadowOf(activity).getNextStartedActivity().getDataString());
      assertFalse(dialog.isShowing());
    } finally {
      server.stop();
    }
  }

  @Test
  public void aSecondLoadedCallbackKeepsTheOneAdViewInItsRow() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RelativeLayout row = new RelativeLayout(activity);
    com.google.android.gms.ads.AdView ad = new com.google.android.gms.ads.AdView(activity);
    BannerAdListener listener = new BannerAdListener(row, ad, activity);
    // No server is involved; two load callbacks in a row must still leave exactly one child in the
    // row, so the view is not added twice.
    listener.onAdLoaded();
    listener.onAdLoaded();
    assertEquals(1, row.getChildCount());
  }

  @Test
  public void bannerHiddenAndShownBeforeItsAdArrivesStillShowsIt() throws Exception {
    Properties given = new Properties();
    given.load(getClass().getResourceAsStream("/adserver.properties"));
    AdServerStandIn server = AdServerStandIn.start(given);
    try {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      server.pointSdkAt(activity);
      RelativeLayout row = new RelativeLayout(activity);
      activity.setContentView(row);
      AppBrainBanner banner = new AppBrainBanner(activity, null);
      row.addView(banner);
      // Briefly covered by another window while the ad request is out.
      banner.dispatchWindowVisibilityChanged(View.GONE);
      banner.dispatchWindowVisibilityChanged(View.VISIBLE);
      // Up to 200 rounds of idle plus 50 ms, about 10 s, ending early once the banner has any
      // child.
      for (int i = 0; i < 200 && banner.getChildCount() == 0; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
      }
      // The failure message lists the texts found, so a failing run shows what the banner showed
      // instead.
      assertTrue(texts(banner).toString(), texts(banner).contains("Moon Phase Diary"));
    } finally {
      server.stop();
    }
  }

  @Test
  public void withoutServerTheHouseBannerShows() throws Exception {
    // Started and stopped at once to get an address where nothing listens, so every SDK request
    // fails to connect.
    AdServerStandIn gone = AdServerStandIn.start(new Properties());
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    gone.pointSdkAt(activity);
    gone.stop();
    List<String> texts = texts(failMobileAdsAndWait(activity));
    // The house banner's headline may be any of these four texts, so each one is accepted.
    assertTrue(texts.toString(), texts.contains("Great free apps for you")
        || texts.contains("Try these free apps") || texts.contains("Discover new apps")
        || texts.contains("Top free apps today"));
  }

  /**
   * Loads the banner row as CalendarActivity does, lets the Mobile Ads stand-in fail its load, then
   * runs the main looper until the AppBrain banner has content.
   */
  private static AppBrainBanner failMobileAdsAndWait(Activity activity) throws InterruptedException {
    RelativeLayout row = new RelativeLayout(activity);
    activity.setContentView(row);
    // Loads the row the same way the app does, so the replacement banner is added by the
    // production code path.
    AdBanner.loadBanner(activity, row);
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      // Before any child is added, getChildAt(-1) returns null and instanceof is false, so the
      // loop just keeps waiting.
      View last = row.getChildAt(row.getChildCount() - 1);
      if (last instanceof AppBrainBanner && ((AppBrainBanner) last).getChildCount() > 0) {
        return (AppBrainBanner) last;
      }
      Thread.sleep(50);
    }
    // Reached after 200 rounds, about 10 s of sleeping plus idle time.
    throw new AssertionError("no AppBrain banner with content");
  }

  /** One run of the install tracking service, to its end (it sends the queued events). */
  private static void runTrackingService() throws InterruptedException {
    // startCommand runs onStartCommand once; the loop then waits up to 200 × 25 ms for the service
    // to stop itself, which marks the run as finished.
    AppBrainService service = Robolectric.buildService(AppBrainService.class).create().startCommand(0, 1).get();
    for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
      Thread.sleep(25);
    }
  }

  /**
   * Collects every TextView's text under view depth first, the view itself before its children; a
   * view that is not a group ends the loop at once.
   */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }
}
