/*
 * One stored translation of a table field: tableName, fieldName and primaryKey identify the row
 * and column, language and country the locale, and content the translated text. Setters return
 * this so calls can chain. I18nResponseBodyAdvice picks items by primaryKey, language and country
 * and writes content into the response object.
 */
package com.calrenor.kcloud.core.locale;

/**
 * 数据表字段的多语言内容 (locale_field_item)
 *
 */
public class LocaleFieldItem {

    /**
     * Identifier of this item itself, separate from the primaryKey of the translated row.
     */
    private String localeFieldItemId;

    private String tableName;

    /**
     * Kept as text; the advice compares it with String.valueOf of the object's key, so a numeric 7
     * matches "7".
     */
    private String primaryKey;

    private String fieldName;

    private String language;

    /**
     * May be empty; when the request locale has no country the advice ignores this value.
     */
    private String country;

    private String content;

    public LocaleFieldItem() {
    }

    public LocaleFieldItem(String localeFieldItemId, String tableName, String primaryKey, String fieldName,
                           String language, String country, String content) {
        this.localeFieldItemId = localeFieldItemId;
        this.tableName = tableName;
        this.primaryKey = primaryKey;
        this.fieldName = fieldName;
        this.language = language;
        this.country = country;
        this.content = content;
    }

    public String getLocaleFieldItemId() {
        return localeFieldItemId;
    }

    public LocaleFieldItem setLocaleFieldItemId(String localeFieldItemId) {
        this.localeFieldItemId = localeFieldItemId;
        return this;
    }

    public String getTableName() {
        return tableName;
    }

    public LocaleFieldItem setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public LocaleFieldItem setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
        return this;
    }

    public String getFieldName() {
        return fieldName;
    }

    public LocaleFieldItem setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public LocaleFieldItem setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public LocaleFieldItem setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getContent() {
        return content;
    }

    public LocaleFieldItem setContent(String content) {
        this.content = content;
        return this;
    }
}
