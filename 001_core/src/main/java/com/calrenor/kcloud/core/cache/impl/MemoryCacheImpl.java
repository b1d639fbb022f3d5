/*
 * Stores cache values in a ConcurrentHashMap, each wrapped with an absolute expiry time in epoch
 * milliseconds, overriding the storage methods of AbstractCacheImpl. Reads and existence checks
 * treat an expired entry as absent but leave it in the map, so size still counts it until
 * clearExpired or removeCache drops it.
 */
package com.calrenor.kcloud.core.cache.impl;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多租户内存缓存
 *
 */
public class MemoryCacheImpl extends AbstractCacheImpl {

    private final Map<String, Entry> store = new ConcurrentHashMap<>();

    @Override
    public void putCache(String name, Object value) {
        // Long.MAX_VALUE is never reached by the clock, so this entry never expires.
        store.put(name, new Entry(value, Long.MAX_VALUE));
    }

    @Override
    public void putCache(String name, Object value, Date expiredDate) {
        store.put(name, new Entry(value, expiredDate.getTime()));
    }

    @Override
    public void putCache(String name, Object value, long seconds) {
        // Example: seconds 60 at time t gives expireAt t + 60000; seconds 0 gives t, which
        // isExpired already reports as expired.
        store.put(name, new Entry(value, System.currentTimeMillis() + seconds * 1000));
    }

    @Override
    public Object getCache(String name) {
        Entry entry = store.get(name);
        // Missing and expired names both give null, as does a stored null value.
        return entry == null || entry.isExpired() ? null : entry.value;
    }

    @Override
    public void removeCache(String name) {
        store.remove(name);
    }

    @Override
    public boolean existCache(String name) {
        Entry entry = store.get(name);
        return entry != null && !entry.isExpired();
    }

    @Override
    public void clear() {
        store.clear();
    }

    @Override
    public int size() {
        return store.size();
    }

    @Override
    public void clearExpired() {
        store.values().removeIf(Entry::isExpired);
    }

    private static class Entry {

        private final Object value;

        private final long expireAt;

        Entry(Object value, long expireAt) {
            this.value = value;
            this.expireAt = expireAt;
        }

        boolean isExpired() {
            // Uses >= so an entry counts as expired from the exact millisecond of expireAt.
            return System.currentTimeMillis() >= expireAt;
        }
    }
}
