/*
 * Once a put brings the size to 101, removeEldestEntry returns true and the oldest entry goes, so
 * the map stays at 100.
 */
package com.appbrain.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * EntryCache's map: in insertion order, so its eldest entry is the one recorded longest ago, which
 * it drops past its capacity.
 */
final class EntryMap extends LinkedHashMap {
  private static final int CAPACITY = 100;

  @Override
  protected boolean removeEldestEntry(Map.Entry eldest) {
    return size() > CAPACITY;
  }
}
