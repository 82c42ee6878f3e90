/*
 * Wraps one AdOptions in a final field so it passes around as a single value.
 */
package com.appbrain.ads;

import options.AdOptions;

/**
 * The options an offer wall opens with.
 */
final class OfferwallOptions {
  final AdOptions options;

  OfferwallOptions(AdOptions options) {
    this.options = options;
  }
}
