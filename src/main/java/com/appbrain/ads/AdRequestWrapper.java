/*
 * Holds one request builder so that ImpressionRequest can carry it.
 */
package com.appbrain.ads;

import api.AdRequestBuilder;

/** An ad request as ImpressionRequest carries it. */
final class AdRequestWrapper {
  final AdRequestBuilder builder;

  AdRequestWrapper(AdRequestBuilder builder) {
    this.builder = builder;
  }
}
