/*
 * Keeps field translations in a ConcurrentHashMap keyed by generated item id and takes the
 * supported languages straight from LocaleProperties. listItems filters every stored item by table
 * and field. setLocaleFieldItem scans for an item with the same table, key, field, language and
 * country; it changes the content if one is found and otherwise adds a new item under a random
 * UUID. Each write then evicts the LocaleFieldCache entry for that table and field.
 */
package com.calrenor.kcloud.core.locale.support;

import com.calrenor.kcloud.core.locale.LocaleFieldItem;
import com.calrenor.kcloud.core.locale.LocaleLanguage;
import com.calrenor.kcloud.core.locale.LocaleSupports;
import com.calrenor.kcloud.core.locale.cache.LocaleFieldCache;
import com.calrenor.kcloud.core.locale.properties.LocaleProperties;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * 国际化集成内存实现方案
 *
 */
public class LocaleMemorySupports implements LocaleSupports {

    private final LocaleProperties properties;

    /**
     * Entries are keyed by item id and kept only in this instance's memory; they are lost on
     * restart.
     */
    private Map<String, LocaleFieldItem> localeFieldItems = new ConcurrentHashMap<>(16);

    public LocaleMemorySupports(LocaleProperties properties) {
        this.properties = properties;
    }

    @Override
    public List<LocaleLanguage> loadSupportLanguage() {
        // Returns the properties' own list, so any change made to that list shows here.
        return properties.getLanguages();
    }

    @Override
    public List<LocaleFieldItem> listItems(String tableName, String fieldName) {
        // Scans every stored item on each call; equals is called on the arguments, so a null table
        // or field name throws a NullPointerException.
        return localeFieldItems.values().stream()
                .filter(item -> tableName.equals(item.getTableName()))
                .filter(item -> fieldName.equals(item.getFieldName()))
                .collect(Collectors.toList());
    }

    @Override
    public void setLocaleFieldItem(String tableName, String primaryKey, String fieldName, String language, String country, String content) {
        // Every argument except content must be non-null, because each filter calls equals on it.
        Optional<LocaleFieldItem> optional = localeFieldItems.values()
                .stream()
                .filter(item -> tableName.equals(item.getTableName()))
                .filter(item -> primaryKey.equals(item.getPrimaryKey()))
                .filter(item -> fieldName.equals(item.getFieldName()))
                .filter(item -> language.equals(item.getLanguage()))
                .filter(item -> country.equals(item.getCountry()))
                .findFirst();
        if (optional.isPresent()) {
            // The updated item is put back under its own id, replacing its entry, so the map keeps
            // a single item for each five-part match.
            LocaleFieldItem localeFieldItem = optional.get().setContent(content);
            localeFieldItems.put(localeFieldItem.getLocaleFieldItemId(), localeFieldItem);
        } else {
            String id = UUID.randomUUID().toString();
            LocaleFieldItem localeFieldItem = new LocaleFieldItem(id, tableName, primaryKey, fieldName, language, country, content);
            localeFieldItems.put(id, localeFieldItem);
        }
        LocaleFieldCache.evict(tableName, fieldName);
    }
}
