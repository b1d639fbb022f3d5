/*
 * Stores supported languages and per-record field translations in relational tables through
 * JdbcTemplate. loadSupportLanguage reads locale_language sorted by order_num, and listItems reads
 * every translation row for one table/field pair. setLocaleFieldItem looks up the row matching
 * table, key, field, language and country, then either updates its content or inserts a new row
 * with a random UUID id. Reads are cached by Spring in the "LocaleSupports" cache. Each write
 * evicts that cache entry and the LocaleFieldCache entry for the same table and field.
 */
package com.calrenor.kcloud.core.locale.support;

import com.calrenor.kcloud.core.locale.LocaleFieldItem;
import com.calrenor.kcloud.core.locale.LocaleLanguage;
import com.calrenor.kcloud.core.locale.LocaleSupports;
import com.calrenor.kcloud.core.locale.cache.LocaleFieldCache;

import java.util.List;
import java.util.UUID;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * @description 国际化集成数据库实现方案
 *
 */
public class LocaleDatabaseSupports implements LocaleSupports {

    private final JdbcTemplate jdbcTemplate;

    public LocaleDatabaseSupports(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Cached under the constant key 'languages', so table changes made after the first call are
     * not seen until that entry is evicted, and nothing in this class evicts it.
     */
    @Override
    @Cacheable(value = "LocaleSupports", key = "'languages'")
    public List<LocaleLanguage> loadSupportLanguage() {
        String querySql = "select language,country,is_default from locale_language order by order_num";
        return jdbcTemplate.query(querySql, (rs, rowNum) -> {
            // Only language, country and the default flag are mapped; order_num only drives the
            // sort.
            LocaleLanguage localeLanguage = new LocaleLanguage();
            localeLanguage.setLanguage(rs.getString("language"));
            localeLanguage.setCountry(rs.getString("country"));
            localeLanguage.setDefault(rs.getBoolean("is_default"));
            return localeLanguage;
        });
    }

    /**
     * The eviction key is the plain concatenation of table and field name, the same expression
     * listItems caches under; for example "sys_user" + "name" gives "sys_username".
     */
    @Override
    @CacheEvict(value = "LocaleSupports", key = "#tableName + #fieldName")
    public void setLocaleFieldItem(String tableName, String primaryKey, String fieldName, String language, String country, String content) {
        // Looking the row up first makes repeated calls with the same five values update one row
        // instead of inserting duplicates.
        LocaleFieldItem item = getLocaleFieldItem(tableName, primaryKey, fieldName, language, country);
        if (item == null) {
            String saveSql = "insert into locale_field_item(locale_field_item_id, table_name, primary_key, field_name, " +
                    "language, country, content)  VALUES  (?, ?, ?, ?, ?, ?, ?)";
            // The values bind in the same order as the seven listed columns.
            jdbcTemplate.update(saveSql, UUID.randomUUID().toString(), tableName, primaryKey, fieldName, language, country, content);
        } else {
            String updateSql = "update locale_field_item set content = ? WHERE locale_field_item_id = ? ";
            jdbcTemplate.update(updateSql, content, item.getLocaleFieldItemId());
        }
        // Also drops the LocaleFieldCache entry, so the next read of this table and field cannot
        // return the previous list.
        LocaleFieldCache.evict(tableName, fieldName);
    }

    /**
     * The bind values must follow the placeholder order (table, field, key, language, country),
     * which differs from the order of this method's parameters.
     */
    private LocaleFieldItem getLocaleFieldItem(String tableName, String primaryKey, String fieldName, String language, String country) {
        String querySql = "select  language, country, content,  primary_key,  locale_field_item_id  " +
                "from locale_field_item  where table_name=? and field_name=? and primary_key=? and language=? and country=?";
        List<LocaleFieldItem> items = jdbcTemplate.query(querySql, (rs, rowNum) -> {
            LocaleFieldItem item = new LocaleFieldItem();
            item.setLanguage(rs.getString("language"))
                    .setCountry(rs.getString("country"))
                    .setContent(rs.getString("content"))
                    .setPrimaryKey(rs.getString("primary_key"))
                    .setLocaleFieldItemId(rs.getString("locale_field_item_id"));
            return item;
        }, tableName, fieldName, primaryKey, language, country);
        // No matching row gives null, which the caller takes as the insert case; with several
        // matches only the first is used.
        if (items == null || items.isEmpty()) return null;
        return items.get(0);
    }

    @Override
    @Cacheable(value = "LocaleSupports", key = "#tableName + #fieldName")
    public List<LocaleFieldItem> listItems(String tableName, String fieldName) {
        // locale_field_item_id is not selected, so the items returned here carry no id.
        String querySql = "select  language, country, content,  primary_key  from locale_field_item  where table_name=? and field_name=?";
        return jdbcTemplate.query(querySql, (rs, rowNum) -> {
            LocaleFieldItem item = new LocaleFieldItem();
            item.setLanguage(rs.getString("language"))
                    .setCountry(rs.getString("country"))
                    .setContent(rs.getString("content"))
                    .setPrimaryKey(rs.getString("primary_key"));
            return item;
        }, tableName, fieldName);
    }
}
