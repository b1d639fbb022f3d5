package com.calrenor.kcloud.core.locale;

import java.util.List;

/**
 * 国际化支持语言及数据表字段多语言的存储方案
 *
 */
public interface LocaleSupports {

    /**
     * @return 支持的语言列表
     */
    List<LocaleLanguage> loadSupportLanguage();

    /**
     * 保存数据表字段的多语言内容, 已存在时更新
     */
    void setLocaleFieldItem(String tableName, String primaryKey, String fieldName, String language, String country, String content);

    /**
     * @return 数据表字段的全部多语言内容
     */
    List<LocaleFieldItem> listItems(String tableName, String fieldName);
}
