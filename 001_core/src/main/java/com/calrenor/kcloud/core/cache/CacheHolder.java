/*
 * Static front for one application-wide Cache held in a shared field; setCache must run before
 * get, put or remove, which otherwise throw NullPointerException.
 */
package com.calrenor.kcloud.core.cache;

/**
 * 应用缓存的静态入口
 *
 */
public class CacheHolder {

    private static Cache cache;

    public static void setCache(Cache cache) {
        CacheHolder.cache = cache;
    }

    public static Object get(String name) {
        return cache.get(name);
    }

    public static void put(String name, Object value) {
        cache.put(name, value);
    }

    public static void remove(String name) {
        cache.remove(name);
    }
}
