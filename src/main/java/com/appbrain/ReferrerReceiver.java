/*
 * Sends an install referrer to the server as a report whose header label carries the referrer
 * text, built with ServerClient's request builder.
 */
package com.appbrain;

import app.config.Config;
import app.config.ConfigBuilder;
import app.config.ValueMessage;
import app.config.ValueMessageBuilder;
import com.appbrain.ads.ServerClient;

/**
 * Takes the app's install referrer and reports it to the SDK server, so an install that came from
 * a promotion can be attributed.
 */
public final class ReferrerReceiver {
  public static void handleReferrer(String referrer) {
    ValueMessageBuilder header = ValueMessage.newBuilder();
    // This is plain concatenation: a referrer "abc" gives "referrer=abc", and null gives
    // "referrer=null".
    header.setLabel("referrer=" + referrer);
    ConfigBuilder request = ServerClient.createConfigBuilder();
    request.setHeader(header);
    ServerClient.getInstance().report((Config) request.build());
  }
}
