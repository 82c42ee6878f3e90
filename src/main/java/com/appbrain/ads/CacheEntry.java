/*
 * Usage record for one key: the constructor stamps the current time, touch bumps the count and
 * stamps it again, and isExpired compares that stamp with now.
 */
package com.appbrain.ads;

/**
 * When a cache key was last used and how often since it was first recorded; an entry unused for a
 * day has expired.
 */
final class CacheEntry {
  /**
   * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
   */
  private static final long MAX_AGE_MILLIS = 24 * 60 * 60 * 1000L;

  private int count;
  private long time;

  CacheEntry(int count) {
    this.count = count;
    this.time = System.currentTimeMillis();
  }

  static boolean isExpired(CacheEntry entry) {
    return System.currentTimeMillis() - entry.time > MAX_AGE_MILLIS;
  }

  static void touch(CacheEntry entry) {
    entry.count++;
    entry.time = System.currentTimeMillis();
  }

  static long getTime(CacheEntry entry) {
    return entry.time;
  }
}
