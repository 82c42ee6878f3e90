/*
 * Drives the interstitial and the offer wall end to end against a local server started by
 * AdServerStandIn, and measures one dialog layout. The SDK's results arrive after requests and
 * main-thread work, so the tests alternate main-looper idling with short real sleeps. They poll
 * preferences or the fragment manager until a result appears. comeBackAfter fakes a long absence
 * by rewriting the stored background time. findWebView finds the page the SDK loaded so that its
 * JavaScript bridge can be called directly.
 */
package com.appbrain.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;

import app.core2.AppBrainPrefs;
import app.core2.AppContextHolder;
import app.core2.JsBridge;
import com.appbrain.AppBrainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import standin.AdServerStandIn;

/**
 * The interstitial after a user comeback, and the offer wall, both from the stand-in server; the
 * wide layout of the SDK's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

  // Android grants INTERNET at install; the SDK's startup check asks for it.
  @Before
  public void grantInternet() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
  }

  @Test
  public void comebackAfterIdleShowsInterstitialButNotWithinCooldown() throws Exception {
    AdServerStandIn server = AdServerStandIn.start(new Properties());
    try {
      ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
      // Sends the SDK's requests to this server, using the activity as the context.
      server.pointSdkAt(app.get());
      // The default "user comeback" rule (usrcmbtr_conf 3), and no daily limit on shows.
      AppBrainPrefs.getInstance().getSdkPrefs().edit().putInt("usrcmbtr_conf", 2).commit();
      // Sets intshsam to "1" rather than the "0" that gave a probability of 0.0 in
      // InterstitialRulesTest.
      AppBrainPrefs.getInstance().getIntPrefs().edit().putString("offerwall", "0").putString("intshsam", "1")
          .commit();

      // Six minutes moves the stored background time back by 360,000 ms.
      DialogFragment shown = comeBackAfter(app, 6);
      assertNotNull(shown);
      WebView page = findWebView(shown.getDialog().getWindow().getDecorView());
      // The loaded URL doubles as the failure message, so a mismatch prints what was actually
      // loaded.
      assertTrue(shadowOf(page).getLastLoadedUrl(),
          shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "/offerwall/?action=int"));
      // The page's close call ends the dialog: the app's activity is back in front.
      ((JsBridge) shadowOf(page).getJavascriptInterface("appbrain")).close();
      // Idling lets the dismissal finish on the main looper before the fragment lookup.
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(app.get().getFragmentManager().findFragmentByTag("appbrain_interstitial"));

      // A second comeback right after the first show gets no dialog. Moving the system clock on by
      // 2 seconds is enough for the third comeback to show one.
      assertNull(comeBackAfter(app, 6));
      ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
      assertNotNull(comeBackAfter(app, 6));
    } finally {
      server.stop();
    }
  }

  @Test
  public void offerWallOpensAndItsBridgeAnswers() throws Exception {
    AdServerStandIn server = AdServerStandIn.start(new Properties());
    try {
      Activity app = Robolectric.buildActivity(Activity.class).setup().get();
      server.pointSdkAt(app);
      // The SDK keeps the application context of its first start, which in this JVM may be an
      // earlier test's application.
      AppContextHolder.init(app);
      // The activity start is not immediate, so it is polled for up to 100 rounds of 50 ms, with a
      // main-looper idle in each round.
      AlertActionHandler.openAlertAction(app, "offerwall://", 2);
      Intent opened = null;
      for (int i = 0; i < 100 && opened == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        opened = shadowOf(app.getApplication()).getNextStartedActivity();
        Thread.sleep(50);
      }
      assertEquals(AppBrainActivity.class.getName(), opened.getComponent().getClassName());
      // The SDK's own start sends its requests at the same time, so "ow" need not be the last.
      assertTrue(new ArrayList<>(server.received).stream().anyMatch(r -> "ow".equals(r.action)));
      // Robolectric only records started activities, so the recorded intent is used to build the
      // offer-wall activity here.
      AppBrainActivity wall = Robolectric.buildActivity(AppBrainActivity.class, opened).setup().get();
      WebView page = findWebView(wall.getWindow().getDecorView());
      // The page arrives as data through loadDataWithBaseURL rather than as a URL load.
      assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Offers"));
      JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("appbrain");
      // A click on an offer is counted; the page's close ends the offer wall.
      shadowOf(Looper.getMainLooper()).idle();
      bridge.stateUpdate();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, AppBrainPrefs.getInstance().getSdkPrefs().getInt(0, "ow_click"));
      bridge.close();
      // close finishes the activity directly, with no looper idle in between.
      assertTrue(wall.isFinishing());
    } finally {
      server.stop();
    }
  }

  @Test
  public void wideActivityLayoutShowsTheImageBesideTheTexts() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    DialogViews views =
        new DialogViews(activity, new View(activity), new View(activity), new View(activity));
    views.iconView.setVisibility(View.VISIBLE);
    views.iconView.setMinimumHeight(40);
    // An exact width of 800 pixels and an unspecified height leave the icon's height free, so its
    // measured height equals its 40-pixel minimum.
    new ImageDialogLayoutBuilder().buildLargeLayout(
        new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light), views)
        .measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
    assertEquals(40, views.iconView.getMeasuredHeight());
  }

  /**
   * Sends the app to the background, moves the stored time of that back by the given minutes, brings
   * the app back, and returns the interstitial dialog once the tracker has run, or null.
   */
  private static DialogFragment comeBackAfter(ActivityController<Activity> app, int minutes)
      throws InterruptedException {
    // Pausing and stopping the only activity makes the tracker store usrcmbtr_timestamp, which is
    // polled up to 100 times at 20 ms until it is non-zero.
    app.pause().stop();
    long stored = 0;
    for (int i = 0; i < 100 && stored == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      stored = AppBrainPrefs.getInstance().getSdkPrefs().getLong("usrcmbtr_timestamp", 0);
      Thread.sleep(20);
    }
    // Rewinding the stored time makes the absence look longer: 6 minutes moves it back 360,000 ms.
    AppBrainPrefs.getInstance().getSdkPrefs().edit()
        .putLong("usrcmbtr_timestamp", stored - minutes * 60000L).commit();
    app.restart().resume();
    // After the resume the loop waits for the key to read 0 again, which it takes as the tracker
    // having handled the return.
    for (int i = 0; i < 100 && stored != 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      stored = AppBrainPrefs.getInstance().getSdkPrefs().getLong("usrcmbtr_timestamp", 0);
      Thread.sleep(20);
    }
    DialogFragment shown = null;
    // Then waits up to 50 rounds of 40 ms for the dialog fragment under its tag, returning null if
    // none appears.
    for (int i = 0; i < 50 && shown == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      shown = (DialogFragment) app.get().getFragmentManager().findFragmentByTag("appbrain_interstitial");
      Thread.sleep(40);
    }
    return shown;
  }

  /**
   * Searches depth-first in child order and returns the first WebView, or null if there is none.
   * The instanceof test in the loop condition stops the search at once for views that are not
   * groups.
   */
  private static WebView findWebView(android.view.View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    for (int i = 0; view instanceof android.view.ViewGroup
        && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
      WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
