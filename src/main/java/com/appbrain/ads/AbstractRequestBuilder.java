/*
 * Turns a protobuf request into a named message: the base request is copied into a builder, the
 * subclass fills it using a cache configuration, and the built request is serialized into the
 * message's data field. build takes the name from its caller and the config from helper.config,
 * while buildOwRequest fixes the name to "ow" and uses helper.owConfig.
 */
package com.appbrain.ads;

import app.config.CacheConfig;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import data.message.Message;
import data.message.MessageBuilder;

import java.util.Collections;
import java.util.List;

public abstract class AbstractRequestBuilder {
  /**
   * Fetched once per instance at construction and used by both build methods.
   */
  private final CacheConfigProvider helper = CacheConfigProvider.get();

  private final List emptyList = null;

  public AbstractRequestBuilder() {
    this(0);
  }

  public AbstractRequestBuilder(int ignored) {
  }

  /**
   * Builds an ads request.
   */
  public final MessageBuilder build(MessageLite baseRequest, String requestName) {
    return buildRequest(baseRequest, requestName, helper.config(emptyList));
  }
  /**
   * Builds an "ow" request.
   */
  public final MessageBuilder buildOwRequest(MessageLite baseRequest) {
    return buildRequest(baseRequest, "ow", helper.owConfig(emptyList));
  }
  public abstract void fill(MessageLite.Builder adsRequest, CacheConfig config);

  private MessageBuilder buildRequest(MessageLite baseRequest, String requestName, CacheConfig config) {
    MessageLite.Builder adsRequest = baseRequest.toBuilder();
    fill(adsRequest, config);
    MessageBuilder r = Message.newBuilder();
    byte[] b = adsRequest.build().toByteArray();
    r.setData(ByteString.copyFrom(b, 0, b.length));
    r.setName(requestName);
    return r;
  }

  public final void checkList() {
    if (emptyList == null) {
      List list = Collections.EMPTY_LIST;
    }
  }
}
