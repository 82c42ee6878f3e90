/*
 * Deferred task that builds a ValueMessage with the stored key as its label and the stored value
 * as its height. It puts that message into the header of a fresh Config, passes the Config to
 * ServerClient.applyConfig, and then calls ServerClient.postDelayed for the owner with 10000.
 */
package com.appbrain.ads;

import app.config.Config;
import app.config.ConfigBuilder;
import app.config.ValueMessage;
import app.config.ValueMessageBuilder;

final class ColorSaveClickListener implements Runnable {
  final ServerClient owner;
  final String key;
  final int value;

  ColorSaveClickListener(ServerClient owner, String key, int value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run() {
    ValueMessageBuilder msgBuilder = ValueMessage.newBuilder();
    msgBuilder.setLabel(key);
    msgBuilder.setHeight(value);
    ConfigBuilder builder = ServerClient.createConfigBuilder();
    builder.setHeader(msgBuilder);
    ServerClient.applyConfig((Config) builder.build());
    ServerClient.postDelayed(owner, 10000L);
  }
}
