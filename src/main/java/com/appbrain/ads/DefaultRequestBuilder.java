/*
 * Wraps the client config in a Payload and attaches it to the request when the request is an
 * EnvelopeBuilder or a SettingsBuilder; any other builder is left without a payload.
 */
package com.appbrain.ads;

import app.config.CacheConfig;
import app.settings.EnvelopeBuilder;
import app.settings.Payload;
import app.settings.PayloadBuilder;
import app.settings.SettingsBuilder;
import com.google.protobuf.MessageLite;

/**
 * Request builder of the mediation server's requests: the client facts go into their payload.
 */
final class DefaultRequestBuilder extends AbstractRequestBuilder {
  @Override
  public void fill(MessageLite.Builder request, CacheConfig config) {
    PayloadBuilder payload = Payload.newBuilder();
    payload.setValue(config);
    if (request instanceof EnvelopeBuilder) {
      ((EnvelopeBuilder) request).setPayload(payload);
    } else if (request instanceof SettingsBuilder) {
      ((SettingsBuilder) request).setPayload(payload);
    }
  }
}
