/*
 * Fetches the install referrer through the Android install referrer client library and keeps it
 * both in memory and in the SDK preferences. The constructor of the singleton queues a
 * ReferrerFetchTask to run in the background once preferences are ready. loadStoredReferrer
 * restores the saved attempt count and referrer. connect counts an attempt and opens a client
 * connection. onReferrerReceived saves the result, then passes the referrer string to
 * ReferrerReceiver and to each registered listener. waitForReferrer blocks on the latch up to a
 * timeout and returns whatever referrerInfo holds at that moment.
 */
package com.appbrain.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.appbrain.ReferrerReceiver;

import app.core2.AppBrainPrefs;
import app.core2.PrefsStore;
import app.core2.ResultCallback;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import logging.Logger;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class InstallReferrerFetcher {

  /**
   * With a count of one, a single countDown releases every waiter, and any await that starts
   * afterwards returns at once.
   */
  final CountDownLatch latch = new CountDownLatch(1);
  final ArrayList listeners = new ArrayList();
  /**
   * Volatile so that a value written on a background thread is visible to threads returning from
   * waitForReferrer.
   */
  volatile ReferrerInfo referrerInfo;
  /**
   * Connection attempts so far, persisted under install_referrer_attempts so the count survives
   * restarts.
   */
  int attempts;
  private static InstallReferrerFetcher instance;

  private InstallReferrerFetcher(Context context) {
    AppBrainPrefs.getInstance().runWhenReadyInBackground(new ReferrerFetchTask(this, context));
  }

  public static synchronized InstallReferrerFetcher getInstance(Context context) {
    if (instance == null) {
      // The application context is passed on rather than the caller's context, so an activity
      // given here is not held by the singleton.
      instance = new InstallReferrerFetcher(context.getApplicationContext());
    }
    return instance;
  }

  static void loadStoredReferrer(InstallReferrerFetcher fetcher) {
    PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
    // Missing keys read as 0. referrerInfo is rebuilt only when a referrer string was stored, so
    // timestamps alone are ignored.
    fetcher.attempts = prefs.getInt(0, "install_referrer_attempts");
    String referrer = prefs.getString("install_referrer", null);
    if (referrer != null) {
      fetcher.referrerInfo = new ReferrerInfo(prefs.getInt(0, "referrer_click_timestamp"),
          prefs.getInt(0, "install_begin_timestamp"), referrer);
    }
  }

  static void connect(InstallReferrerFetcher fetcher, Context context) {
    // The attempt is counted and committed before connecting, so it is recorded even when the
    // connection throws.
    fetcher.attempts++;
    SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getSdkPrefs().edit();
    editor.putInt("install_referrer_attempts", fetcher.attempts);
    AppBrainPrefs.commitEditor(editor);
    try {
      SystemClock.elapsedRealtime();
      InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
      client.startConnection(new ReferrerConnectionListener(fetcher, context, client));
      return;
    } catch (Throwable e) {
      // Any failure other than a missing class is only logged. A missing class instead reports
      // event 1 and logs a setup message.
      if (!(e instanceof NoClassDefFoundError) && !(e instanceof ClassNotFoundException)) {
        Logger.error("conn installref", e);
        return;
      }
      // The referrer library is not part of the app's dependencies.
      ServerClient.getInstance().report(ServerClient.createEvent(1));
      Log.println(Log.ERROR, "AppBrain",
          "Couldn't find referrer API dependency. Please check https://setup-guide.example/referrer "
              + "for the correct AppBrain SDK setup.");
      return;
    }
  }

  static void onReferrerReceived(InstallReferrerFetcher fetcher, InstallReferrerClient client)
      throws RemoteException {
    ReferrerDetails details = client.getInstallReferrer();
    String referrer = details.getInstallReferrer();
    // A null referrer is stored as empty text, so loadStoredReferrer later finds a stored value
    // and listeners receive a non-null string.
    if (referrer == null) {
      referrer = "";
    }
    // The timestamps in seconds are narrowed to int to fit the int preference entries written
    // below.
    fetcher.referrerInfo = new ReferrerInfo((int) details.getReferrerClickTimestampSeconds(),
        (int) details.getInstallBeginTimestampSeconds(), referrer);
    SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getSdkPrefs().edit();
    editor.putString("install_referrer", referrer);
    editor.putInt("install_begin_timestamp", fetcher.referrerInfo.installBeginTimestamp);
    editor.putInt("referrer_click_timestamp", fetcher.referrerInfo.clickTimestamp);
    AppBrainPrefs.commitEditor(editor);
    ReferrerReceiver.handleReferrer(referrer);
    // Holding the list's lock during the loop stops other code that locks the same list from
    // changing it mid-iteration.
    synchronized (fetcher.listeners) {
      for (ResultCallback listener : (ArrayList<ResultCallback>) fetcher.listeners) {
        listener.accept(fetcher.referrerInfo.referrer);
      }
    }
  }

  final ReferrerInfo waitForReferrer(int timeout, TimeUnit timeUnit) {
    try {
      // A timeout or an interrupt simply ends the wait. The caller gets null if no referrer has
      // been set yet.
      latch.await(timeout, timeUnit);
    } catch (InterruptedException e) {
    }
    return referrerInfo;
  }
}
