/*
 * Mutable and unlocked; the fields hold null and 0 until the first report records them.
 */
package com.appbrain.ads;

/**
 * The last reported value of a setting and when it was reported (elapsed realtime), so that an
 * unchanged value is reported again only after a while.
 */
final class ValueThrottle {
  String lastValue;
  long lastChangeTime;
}
