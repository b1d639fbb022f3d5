/*
 * Keeps a per-table, per-field list of locale items in the shared CacheHolder, with one entry for
 * each table/field pair under a key built from a fixed template. buildCache wraps the list in a
 * new instance and stores it, getItems reads it back, and evict drops it. Both support classes
 * call evict after every write, so the next reader does not get the old list. The instance getters
 * and setters return this and only serve the stored holder.
 */
package com.calrenor.kcloud.core.locale.cache;

import com.calrenor.kcloud.core.cache.CacheHolder;
import com.calrenor.kcloud.core.locale.LocaleFieldItem;

import java.util.Collections;
import java.util.List;

/**
 * 语言数据表缓存类
 *
 */
public class LocaleFieldCache {

    /**
     * 数据表名称
     */
    private String tableName;

    /**
     * 字段名称
     */
    private String fieldName;

    /**
     * 数据表字段多语言列表
     */
    private List<LocaleFieldItem> items;

    /**
     * Two %s slots, table name first and then field name; for example ("sys_user", "name") gives
     * "LocaleFieldCache::sys_user::name".
     */
    private static final String CACHE_KEY_TPL = "LocaleFieldCache::%s::%s";

    /**
     * When nothing is cached for the pair this returns an immutable empty list instead of null,
     * and it never loads from storage itself.
     */
    public static List<LocaleFieldItem> getItems(String tableName, String fieldName) {
        LocaleFieldCache localeFieldCache = (LocaleFieldCache) CacheHolder.get(getCacheKey(tableName, fieldName));
        return localeFieldCache == null ? Collections.emptyList() : localeFieldCache.getItems();
    }

    /**
     * Replaces any holder already stored under the same key.
     */
    public static void buildCache(String tableName, String fieldName, List<LocaleFieldItem> localeFieldItems) {
        LocaleFieldCache localeFieldCache = new LocaleFieldCache();
        localeFieldCache.setTableName(tableName).setFieldName(fieldName).setItems(localeFieldItems);
        CacheHolder.put(getCacheKey(tableName, fieldName), localeFieldCache);
    }

    public static void evict(String tableName, String fieldName) {
        CacheHolder.remove(getCacheKey(tableName, fieldName));
    }

    /**
     * String.format renders a null argument as "null", so a null name still yields a key instead
     * of failing.
     */
    public static String getCacheKey(String tableName, String fieldName) {
        return String.format(CACHE_KEY_TPL, tableName, fieldName);
    }

    public String getTableName() {
        return tableName;
    }

    public LocaleFieldCache setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public String getFieldName() {
        return fieldName;
    }

    public LocaleFieldCache setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public List<LocaleFieldItem> getItems() {
        return items;
    }

    public LocaleFieldCache setItems(List<LocaleFieldItem> items) {
        this.items = items;
        return this;
    }
}
