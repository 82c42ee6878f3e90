/*
 * Runs SDK features against a local AdServerStandIn server whose answers come from the given
 * Properties. The features are settings and alerts from a ping, an install event after a recorded
 * click, the install referrer fetch, the expiry of tracked entries, the cap on the stored event
 * list and the daily ping limit. Each test sets its properties before it triggers the SDK, and
 * reads back the requests the server saw from server.received. Results that arrive later are
 * awaited with waitFor, which fails if the condition never holds.
 */
package com.appbrain.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import app.config.DetailMessage;
import app.config.DetailMessageBuilder;
import app.core2.AppBrainPrefs;
import app.core2.AppContextHolder;
import app.core2.PrefsStore;
import com.appbrain.AppBrainService;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import config.AppEvent;
import data.message.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AdServerStandIn;

/** The SDK's server settings, alerts, install tracking and referrer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {
  /**
   * The application context, at which the SDK and the server are pointed once per test.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Handed to the server at start while the tests fill it afterwards, so the answers rely on the
   * server reading it when the requests arrive.
   */
  private final Properties given = new Properties();
  private AdServerStandIn server;

  @Before
  public void startServer() throws Exception {
    // Android grants normal permissions at install; Robolectric leaves that to the test.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
    server = AdServerStandIn.start(given);
    server.pointSdkAt(context);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /**
   * Polls up to 200 times with 25 ms sleeps, about 5 seconds, and idles the main looper each round
   * so posted work runs. The final assert turns a timeout into a failure.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
    assertTrue(done.getAsBoolean());
  }

  private static PrefsStore sdkPrefs() {
    return AppBrainPrefs.getInstance().getSdkPrefs();
  }

  @Test
  public void settingsAnswerLandsInStoresAndSwitchesTrackingToAlarms() throws Exception {
    // up.setting.* properties become settings in the server's "up" answer, and forcealm is
    // expected back in the int prefs as the string "1".
    given.setProperty("up.setting.forcealm", "1");
    given.setProperty("up.setting.pdn", "p1");
    ServerClient.getInstance().ping();
    waitFor(() -> "1".equals(AppBrainPrefs.getInstance().getIntPrefs().getString("forcealm", null)));
    // The ping's own request is the first one the server saw, with action "up".
    assertEquals("up", server.received.get(0).action);
    // The new "pdn" is reported back once the settings are applied.
    waitFor(() -> new ArrayList<>(server.received).stream().anyMatch(
        r -> r.action.equals("up") && new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1).contains("pdn=p1")));
    // With forcealm set, scheduling registers an AlarmManager alarm, which the shadow then
    // reports.
    JobSchedulerHelper.schedule(1000);
    AlarmManager alarms = (AlarmManager) AppContextHolder.get().getSystemService(Context.ALARM_SERVICE);
    assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    // The setting persists in the prefs, so it is removed again rather than left for later tests.
    AppBrainPrefs.getInstance().getIntPrefs().edit().remove("forcealm").commit();
  }

  @Test
  public void alertShowsAndItsButtonRecordsTheAnswer() throws Exception {
    // The alert id 7 reappears in the key alert_answer_7, where the answer is stored.
    given.setProperty("up.alert.id", "7");
    given.setProperty("up.alert.message", "Rate the calendar?");
    given.setProperty("up.alert.negative", "Later");
    given.setProperty("up.alert.action", "https://example.com/rate");
    ServerClient.getInstance().ping();
    // The alert is kept as pending_alert until a PingRunnable given an activity shows it.
    waitFor(() -> !sdkPrefs().getString("pending_alert", "").isEmpty());
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new PingRunnable(SdkController.getInstance(), false, activity).run();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Rate the calendar?", shadowOf(dialog).getMessage().toString());
    // The positive button stores answer 1 and opens the action address from up.alert.action in a
    // new activity.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> sdkPrefs().getInt(0, "alert_answer_7") == 1);
    assertEquals("https://example.com/rate", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void clickThenInstallSendsInstalledEvent() throws Exception {
    // A recorded click on the package, followed by an install of that package with the current
    // time as firstInstallTime, sets up the event awaited below.
    EventQueue.getInstance().recordEvent("com.example.moondiary", "promo", "https://x.example/c");
    PackageInfo installed = new PackageInfo();
    installed.packageName = "com.example.moondiary";
    installed.applicationInfo = new ApplicationInfo();
    installed.applicationInfo.packageName = installed.packageName;
    installed.firstInstallTime = System.currentTimeMillis();
    shadowOf(context.getPackageManager()).installPackage(installed);
    // Creating and starting AppBrainService triggers the check that sends the event.
    Robolectric.buildService(AppBrainService.class).create().startCommand(0, 1);
    waitFor(() -> sentEvents().stream().anyMatch(
        e -> e.getType() == 2 && e.getName().equals("com.example.moondiary")));
  }

  /**
   * Decodes every "ev" request, whose body is a Message with an AppEvent as its payload. A copy of
   * server.received is iterated because requests can still arrive. Parse errors become
   * AssertionError so the method can run inside waitFor's BooleanSupplier, which cannot throw
   * checked exceptions.
   */
  private List<AppEvent> sentEvents() {
    List<AppEvent> events = new ArrayList<>();
    for (AdServerStandIn.Received r : new ArrayList<>(server.received)) {
      try {
        if (r.action.equals("ev")) {
          events.add((AppEvent) AppEvent.parser().parseFrom(Message.parseFrom(r.body).getPayload()));
        }
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    }
    return events;
  }

  @Test
  public void referrerIsStoredOnce() throws Exception {
    // Makes the bind intent resolvable to a Play Store package and binds it to a binder that
    // answers c with a fixed install_referrer and counts each call in asked.
    Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
    ComponentName playService = new ComponentName("com.android.vending",
        "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    bind.setComponent(playService);
    PackageInfo play = new PackageInfo();
    play.packageName = "com.android.vending";
    play.versionCode = 80837300;
    shadowOf(context.getPackageManager()).installPackage(play);
    ResolveInfo resolve = new ResolveInfo();
    resolve.serviceInfo = new ServiceInfo();
    resolve.serviceInfo.packageName = playService.getPackageName();
    resolve.serviceInfo.name = playService.getClassName();
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(bind, resolve);
    int[] asked = {0};
    IGetInstallReferrerService.Stub play2 = new IGetInstallReferrerService.Stub() {
      @Override
      public Bundle c(Bundle request) {
        asked[0]++;
        Bundle answer = new Bundle();
        answer.putString("install_referrer", "utm_source=calendar");
        return answer;
      }
    };
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, playService, play2);
    InstallReferrerFetcher fetcher = InstallReferrerFetcher.getInstance(context);
    // getInstance starts a fetch of its own, and the latch reaching 0 marks that fetch as finished
    // before the state is reset.
    waitFor(() -> fetcher.latch.getCount() == 0);
    // Start over from the fetch the SDK made at its start.
    sdkPrefs().edit().remove("install_referrer").putInt("install_referrer_attempts", 0).commit();
    // With the stored referrer, the attempt count, the cached info and the call counter all
    // cleared, the task below runs as a first fetch.
    fetcher.referrerInfo = null;
    asked[0] = 0;
    new ReferrerFetchTask(fetcher, context).run();
    waitFor(() -> "utm_source=calendar".equals(sdkPrefs().getString("install_referrer", null)));
    // A second run finds the referrer already stored and does not ask the service again, so asked
    // stays at 1.
    new ReferrerFetchTask(fetcher, context).run();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, asked[0]);
  }

  @Test
  public void entryExpiresAfter26Hours() {
    long now = System.currentTimeMillis();
    PreferenceBackedMap tracked = new PreferenceBackedMap(DetailMessage.parser());
    tracked.clear();
    // The old entry is 93,660,000 ms back (26 hours and a minute) and the young one 90,000,000 ms
    // (25 hours), on either side of the expiry.
    tracked.put("p.old", entry(now - 26 * 3600000L - 60000L));
    tracked.put("p.young", entry(now - 25 * 3600000L));
    new EventScheduler().processEntries();
    // A new map reads the entries back from preferences, which shows the removal was stored and
    // not only applied in memory.
    tracked = new PreferenceBackedMap(DetailMessage.parser());
    assertNull(tracked.get("p.old"));
    assertNotNull(tracked.get("p.young"));
    // The expired entry leaves an event of type 4 named after it at the end of the persistent
    // event list.
    AppEvent last = new PersistentEventList(AppEvent.parser()).get(new PersistentEventList(AppEvent.parser()).size() - 1);
    assertEquals(4, last.getType());
    assertEquals("p.old", last.getName());
  }

  private static DetailMessage entry(long timestamp) {
    DetailMessageBuilder builder = DetailMessage.newBuilder();
    builder.setTimestamp(timestamp);
    builder.setCount(0);
    return (DetailMessage) builder.build();
  }

  @Test
  public void eventListKeepsTheNewest32() {
    PersistentEventList events = new PersistentEventList(AppEvent.parser());
    events.clear();
    // Forty events go into a list that keeps 32, so the oldest eight, e0 to e7, are dropped and
    // the reloaded list runs from e8 to e39.
    for (int i = 0; i < 40; i++) {
      events.add((AppEvent) EventQueue.buildEvent("e" + i, 1, "", "").build());
    }
    PersistentEventList reloaded = new PersistentEventList(AppEvent.parser());
    assertEquals(32, reloaded.size());
    assertEquals("e8", reloaded.get(0).getName());
    assertEquals("e39", reloaded.get(31).getName());
  }

  @Test
  public void pingsAtMostOnceADay() {
    // Clears the debuggable flag on the shared ApplicationInfo, so the app runs as not debuggable.
    AppContextHolder.get().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    long twoHoursAgo = System.currentTimeMillis() - 2 * 3600000L;
    // A ping two hours after the last one is skipped and leaves last_check_ping unchanged.
    sdkPrefs().edit().putLong("last_check_ping", twoHoursAgo).commit();
    new PingRunnable(SdkController.getInstance(), true, context).run();
    assertEquals(twoHoursAgo, sdkPrefs().getLong("last_check_ping", 0));
    // Moving the last ping back another 23 hours, 25 in all, lets the ping run and store a newer
    // time.
    sdkPrefs().edit().putLong("last_check_ping", twoHoursAgo - 23 * 3600000L).commit();
    new PingRunnable(SdkController.getInstance(), true, context).run();
    assertTrue(sdkPrefs().getLong("last_check_ping", 0) > twoHoursAgo);
  }
}
