/*
 * Report adds a request to pending and queues a reload; reload copies and empties pending, sends
 * each request in turn, then syncs the mediation config. Several reports made close together can
 * go out in one reload, and the later reloads then find pending empty and only sync.
 */
package com.appbrain.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import app.config.Body;
import app.config.Config;
import app.config.ConfigBuilder;
import app.config.BodyBuilder;
import app.config.ValueMessage;
import app.config.ValueMessageBuilder;
import app.core2.AppBrainPrefs;
import app.core2.AsyncTask;
import app.core2.MainThread;
import app.settings.Batch;
import app.settings.Envelope;
import app.settings.Settings;
import config.UpdateResponse;
import logging.Logger;

/**
 * The SDK's client of its servers: sends the ping and reports as "up" requests and applies the
 * answer (server settings into the stores, an app alert to show), then asks the mediation server
 * for its config ("conf") and reports back ("stat"). Network work runs on the background executor.
 */
public final class ServerClient {
  private static final ServerClient instance = new ServerClient();
  private final List<Config> pending = new ArrayList<Config>();
  /**
   * Volatile, so the last fetched config is seen by other threads; a null fetch leaves it as it
   * was.
   */
  volatile Batch mediationConfig;

  public static ServerClient getInstance() {
    return instance;
  }

  /** A request's common part: when it was made and how many pings came before. */
  public static ConfigBuilder createConfigBuilder() {
    BodyBuilder body = Body.newBuilder();
    body.setTimestamp(System.currentTimeMillis());
    body.setCount(AppBrainPrefs.getInstance().getSdkPrefs().getInt(0, "pingcount"));
    ConfigBuilder builder = Config.newBuilder();
    builder.setBody((Body) body.build());
    return builder;
  }

  /** An event report: its code travels in the header, as a setting change does. */
  static Config createEvent(int code) {
    ValueMessageBuilder header = ValueMessage.newBuilder();
    header.setLabel("event");
    header.setHeight(code);
    ConfigBuilder builder = createConfigBuilder();
    builder.setHeader(header);
    return (Config) builder.build();
  }

  void ping() {
    // Counted before the request is built, so the count that createConfigBuilder reads includes
    // this ping.
    Prefs.incrementPingCount();
    report((Config) createConfigBuilder().build());
  }

  public void report(Config request) {
    synchronized (pending) {
      pending.add(request);
    }
    refresh();
  }

  void refresh() {
    // Queued on the background executor, so report returns at once and its caller never waits on
    // the network.
    AsyncTask.executeRunnable(new ReloadRunnable(this));
  }

  static void postDelayed(ServerClient owner, long millis) {
    MainThread.postToMainDelayed(new RefreshRunnable(owner), millis);
  }

  /** Sends the pending requests, then syncs the mediation config; runs off the main thread. */
  static void reload(ServerClient owner) {
    List<Config> requests;
    synchronized (owner.pending) {
      // Copy and clear happen in one locked block, so a request reported meanwhile is either in
      // this batch or left for the next reload, never sent twice.
      requests = new ArrayList<Config>(owner.pending);
      owner.pending.clear();
    }
    // Sent outside the lock, so report isn't blocked by slow sends; a failed request is logged in
    // applyConfig and dropped.
    for (Config request : requests) {
      applyConfig(request);
    }
    try {
      // Runs on every reload, even one with no requests; any failure of the fetch or the stats is
      // only logged.
      Batch config = ConfigRepository.getInstance().fetchConfig((Envelope) Envelope.newBuilder().build());
      if (config != null) {
        owner.mediationConfig = config;
      }
      ConfigRepository.getInstance().sendStats((Settings) Settings.newBuilder().build());
    } catch (Exception e) {
      Logger.debug("mediation sync failed: " + e);
    }
  }

  /** Sends one "up" request and applies what the server answers. */
  static void applyConfig(Config request) {
    long start = SystemClock.elapsedRealtime();
    try {
      UpdateResponse answer = MediationAdapter.getInstance().loadUpdateResponse(request);
      if (answer == null) {
        return;
      }
      if (answer.hasSettings()) {
        Prefs.getInstance().applyRecord(answer.getSettings());
      }
      if (answer.hasAlert()) {
        DialogHelper.setPendingAlert(answer.getAlert());
      }
    } catch (Exception e) {
      // Elapsed realtime isn't moved by wall-clock changes; a send started at 1000 ms that fails
      // at 4000 ms logs 3000 ms.
      Logger.debug("up failed after " + (SystemClock.elapsedRealtime() - start) + " ms: " + e);
    }
  }
}
