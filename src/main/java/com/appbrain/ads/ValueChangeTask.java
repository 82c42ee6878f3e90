/*
 * Builds a fresh request carrying the common timestamp and ping count, labels its header "pdn="
 * plus the value, and queues it on the server client, which sends it on a later reload.
 */
package com.appbrain.ads;

import app.config.Config;
import app.config.ConfigBuilder;
import app.config.ValueMessage;
import app.config.ValueMessageBuilder;

/**
 * Reports a setting's value that PrefSyncTask found changed, as an "up" report.
 */
final class ValueChangeTask implements Runnable {
  final PrefSyncTask owner;
  final int kind;
  final String value;

  ValueChangeTask(PrefSyncTask owner, int kind, String value) {
    this.owner = owner;
    this.kind = kind;
    this.value = value;
  }

  @Override
  public void run() {
    ValueMessageBuilder header = ValueMessage.newBuilder();
    header.setLabel("pdn=" + value);
    ConfigBuilder request = ServerClient.createConfigBuilder();
    request.setHeader(header);
    ServerClient.getInstance().report((Config) request.build());
  }
}
