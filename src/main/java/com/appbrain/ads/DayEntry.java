/*
 * Immutable key and value pair; both fields are set once in the constructor.
 */
package com.appbrain.ads;

/** The stored config entry as ConfigLoader loads it. */
final class DayEntry {
  final String key;
  final String value;

  DayEntry(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
