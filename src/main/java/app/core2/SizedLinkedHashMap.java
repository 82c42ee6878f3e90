/*
 * A bounded LRU map: access order moves each entry that is read to the end, and removeEldestEntry
 * evicts the least recently used entry once size passes maxSize.
 */
package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap in access order that drops its eldest entry past the capacity it was made with.
 */
final class SizedLinkedHashMap extends LinkedHashMap {
  private final int maxSize;

  SizedLinkedHashMap(int maxSize) {
    super(maxSize, 0.75f, true);
    this.maxSize = maxSize;
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry eldest) {
    // Example: with maxSize 2, adding a third key makes size 3 > 2, so the eldest entry is
    // removed.
    return size() > maxSize;
  }
}
