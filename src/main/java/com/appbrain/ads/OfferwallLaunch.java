/*
 * Bundles one launch's options with its placement in two final fields set once in the constructor.
 */
package com.appbrain.ads;

import config.AdPlacement;

/**
 * One request to open the offer wall: its options and the placement asking for it.
 */
final class OfferwallLaunch {
  final OfferwallOptions options;
  final AdPlacement placement;

  OfferwallLaunch(OfferwallOptions options, AdPlacement placement) {
    this.options = options;
    this.placement = placement;
  }
}
