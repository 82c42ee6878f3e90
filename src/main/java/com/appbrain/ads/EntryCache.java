/*
 * Keeps a recency-ordered record of CacheKey use, with expired entries purged on each write and
 * treated as absent on read. All methods lock the instance, so record, remove and getLastUsedTime
 * never interleave.
 */
package com.appbrain.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import cache.CacheKey;

final class EntryCache {
    /**
     * The casts below only succeed if EntryMap is a LinkedHashMap, whose insertion order gives the
     * recency ordering.
     */
    private final Map entries = new EntryMap();

    final synchronized void record(CacheKey key) {
        // Drop expired entries before re-inserting the key at the end.
        Iterator iterator = ((LinkedHashMap) this.entries).values().iterator();
        while (iterator.hasNext()) {
            if (CacheEntry.isExpired((CacheEntry) iterator.next())) {
                iterator.remove();
            }
        }
        // Removing before putting moves the key to the end of the insertion order; a plain put on
        // an existing key would keep its old position.
        CacheEntry cacheEntry = (CacheEntry) ((HashMap) this.entries).remove(key);
        if (cacheEntry == null) {
            cacheEntry = new CacheEntry(0);
        } else {
            CacheEntry.touch(cacheEntry);
        }
        ((HashMap) this.entries).put(key, cacheEntry);
    }

    final synchronized void remove(CacheKey key) {
        ((HashMap) this.entries).remove(key);
    }

    final synchronized long getLastUsedTime(CacheKey key) {
        CacheEntry cacheEntry;
        cacheEntry = (CacheEntry) ((LinkedHashMap) this.entries).get(key);
        // Returns 0 both for unknown keys and for expired ones, so callers cannot tell the two
        // apart.
        return (cacheEntry == null || CacheEntry.isExpired(cacheEntry)) ? 0 : CacheEntry.getTime(cacheEntry);
    }
}
