/*
 * Holds the supported-language list in the shared CacheHolder under one fixed key; buildCache
 * stores a fresh holder and getSupportLanguage reads it back.
 */
package com.calrenor.kcloud.core.locale.cache;

import com.calrenor.kcloud.core.cache.CacheHolder;
import com.calrenor.kcloud.core.locale.LocaleLanguage;

import java.util.Collections;
import java.util.List;

/**
 * 本地缓存方案
 *
 */
public class SupportLanguageCache {

    /**
     * 已支持代码列表
     */
    private List<LocaleLanguage> languages;


    private static final String CACHE_KEY = "SupportLanguageCache::languages";

    /**
     * With no stored holder this returns an immutable empty list, so a cache that was never built
     * reads as "no languages" rather than null.
     */
    public static List<LocaleLanguage> getSupportLanguage() {
        SupportLanguageCache supportLanguageCache = (SupportLanguageCache) CacheHolder.get(CACHE_KEY);
        return supportLanguageCache == null ? Collections.emptyList() : supportLanguageCache.getLanguages();
    }

    /**
     * Overwrites any earlier entry; setLanguages keeps the given list reference, so later changes
     * to that list show through the cache.
     */
    public static void buildCache(List<LocaleLanguage> languages) {
        SupportLanguageCache supportLanguageCache = new SupportLanguageCache();
        supportLanguageCache.setLanguages(languages);
        CacheHolder.put(CACHE_KEY, supportLanguageCache);
    }

    public List<LocaleLanguage> getLanguages() {
        return languages;
    }

    public SupportLanguageCache setLanguages(List<LocaleLanguage> languages) {
        this.languages = languages;
        return this;
    }
}
