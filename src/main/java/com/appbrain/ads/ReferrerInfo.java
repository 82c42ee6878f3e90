/*
 * Immutable value: all three fields are final and set only by the constructor, with the timestamps
 * held as int seconds.
 */
package com.appbrain.ads;

/**
 * The install referrer as the Play Store gave it, with its two timestamps in seconds.
 */
final class ReferrerInfo {
  final int clickTimestamp;
  final int installBeginTimestamp;
  final String referrer;

  ReferrerInfo(int clickTimestamp, int installBeginTimestamp, String referrer) {
    this.clickTimestamp = clickTimestamp;
    this.installBeginTimestamp = installBeginTimestamp;
    this.referrer = referrer;
  }
}
