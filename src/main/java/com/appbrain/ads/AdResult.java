/*
 * Pairs a loaded promotion with its click URL; handleResult reads both.
 */
package com.appbrain.ads;

/** A promotion loaded for an ActivityChecker screen, with the click URL it came with. */
final class AdResult {
  final AdResponse ad;
  final String url;

  AdResult(AdResponse ad, String url) {
    this.ad = ad;
    this.url = url;
  }
}
