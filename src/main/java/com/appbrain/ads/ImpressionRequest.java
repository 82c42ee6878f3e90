/*
 * Carries a chosen impression from step to step. The request and format are fixed at construction,
 * while position and userInitiated stay mutable and default to 0 and false until set.
 */
package com.appbrain.ads;

import config.AdFormat;

/**
 * One ad impression to open: the request, its format, its index in the list it was chosen from,
 * and whether the user asked for it.
 */
final class ImpressionRequest {
  final AdRequestWrapper request;
  final AdFormat format;
  int position;
  boolean userInitiated;

  ImpressionRequest(AdRequestWrapper request, AdFormat format) {
    this.request = request;
    this.format = format;
  }
}
