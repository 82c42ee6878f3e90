/*
 * fill is empty, so the request message reaches the envelope exactly as the caller built it.
 */
package com.appbrain.ads;

import app.config.CacheConfig;
import com.google.protobuf.MessageLite;

/**
 * Request builder of the ad server's requests: their messages carry no client facts of their own,
 * so fill leaves them as they are and only the envelope is built.
 */
final class CacheStore extends AbstractRequestBuilder {
  @Override
  public void fill(MessageLite.Builder request, CacheConfig config) {
  }
}
