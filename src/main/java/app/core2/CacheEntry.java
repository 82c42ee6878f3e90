/*
 * Plain holder pairing a string value with a long timestamp.
 */
package app.core2;

final class CacheEntry {
  String value;
  long timestamp;

  private CacheEntry() {}

  CacheEntry(int unused) {
    this();
  }
}
