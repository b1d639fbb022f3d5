/*
 * Binds the settings under the prefix kcloud.locale: whether locale handling is on, where the
 * client locale is read from and under which parameter name, where the supported languages live,
 * and a fallback language list. The defaults are the cookie resolver, disabled, "lang", database
 * storage, and entries for zh and en. Every setter returns this so calls can be chained.
 */
package com.calrenor.kcloud.core.locale.properties;

import com.calrenor.kcloud.core.locale.LocaleLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 国际化配置信息
 *
 */
@ConfigurationProperties(prefix = "kcloud.locale")
public class LocaleProperties {

    /**
     * 获取客户端本地化信息存储方式
     */
    private ResolverType resolver = ResolverType.cookie;

    /**
     *  是否启用国际化方案
     */
    private Boolean enabled = false;

    /**
     * 如果使用参数获取本地化信息，需要指定获取参数名称, 默认为 lang
     */
    private String paramName = "lang";

    /**
     * 配置文件支持的语言代码，默认为 [zh, en]
     *    如果同时启用数据库,配置文件配置不生效
     */
    private List<LocaleLanguage> languages = new ArrayList<>();

    /**
     * 配置文件支持的语言代码存储位置，默认为数据库
     */
    private SupportStorage storage = SupportStorage.database;

    /**
     * Seeds the language list with entries for Locale.CHINESE and Locale.ENGLISH; setLanguages
     * replaces the whole list rather than adding to it.
     */
    public LocaleProperties() {
        languages.add(new LocaleLanguage("zh", Locale.CHINESE, 1, true));
        languages.add(new LocaleLanguage("en", Locale.ENGLISH, 2, false));
    }

    /**
     * With memory storage, LocaleMemorySupports serves these properties' own language list; with
     * database storage, LocaleDatabaseSupports reads the locale_language table.
     */
    public enum SupportStorage {
        // 内存
        memory,

        // 数据库
        database
    }

    public enum ResolverType {
        // 从cookie获取
        cookie,

        // 从request参数中获取
        parameter,

        // 从header中获取
        header
    }

    public List<LocaleLanguage> getLanguages() {
        return languages;
    }

    public LocaleProperties setLanguages(List<LocaleLanguage> languages) {
        this.languages = languages;
        return this;
    }

    public SupportStorage getStorage() {
        return storage;
    }

    public LocaleProperties setStorage(SupportStorage storage) {
        this.storage = storage;
        return this;
    }

    public ResolverType getResolver() {
        return resolver;
    }

    public LocaleProperties setResolver(ResolverType resolver) {
        this.resolver = resolver;
        return this;
    }

    public String getParamName() {
        return paramName;
    }

    public LocaleProperties setParamName(String paramName) {
        this.paramName = paramName;
        return this;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public LocaleProperties setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
