/*
 * LinkedHashMap capped at 100 entries, where adding the 101st evicts the eldest.
 */
package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
  @Override protected boolean removeEldestEntry(Map.Entry eldest) {
    return size() > 100;
  }
}
