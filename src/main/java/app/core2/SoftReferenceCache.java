/*
 * Maps keys to softly referenced values, so the garbage collector may reclaim values under memory
 * pressure. A lookup of a reclaimed value removes its entry. ImageDownloader uses it only while
 * holding its own lock.
 */
package app.core2;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public final class SoftReferenceCache {
  private final LinkedHashMap map;

  public SoftReferenceCache() {
    // Passes ceil(133.3333282470703) + 1 = 135 to SizedLinkedHashMap.
    this.map = new SizedLinkedHashMap((int) Math.ceil(133.3333282470703) + 1);
  }

  public final void put(Object key, Object value) {
    if (value == null) {
      this.map.put(key, null);
    } else {
      this.map.put(key, new SoftReference(value));
    }
  }

  /**
   * A null result covers three cases alike: key absent, null stored, or value reclaimed.
   */
  public final Object get(Object key) {
    SoftReference ref = (SoftReference) this.map.get(key);
    if (ref == null) {
      return null;
    }
    Object value = ref.get();
    // the referent was collected, so drop the stale entry
    if (value == null) {
      this.map.remove(key);
    }
    return value;
  }
}
