/*
 * A supported language with its country, display order and default flag; setters return this for
 * chaining.
 */
package com.calrenor.kcloud.core.locale;

import java.util.Locale;

/**
 * 支持的语言 (locale_language)
 *
 */
public class LocaleLanguage {

    private String language;

    private String country;

    private int order;

    /**
     * LocaleAutoConfiguration uses the first language with this flag as the default locale, or the
     * first language when none has it.
     */
    private boolean isDefault;

    public LocaleLanguage() {
    }

    public LocaleLanguage(String language, Locale locale, int order, boolean isDefault) {
        this.language = language;
        // Only the country is taken from the Locale; the language comes from its own argument, and
        // a null locale throws NullPointerException.
        this.country = locale.getCountry();
        this.order = order;
        this.isDefault = isDefault;
    }

    public String getLanguage() {
        return language;
    }

    public LocaleLanguage setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public LocaleLanguage setCountry(String country) {
        this.country = country;
        return this;
    }

    public int getOrder() {
        return order;
    }

    public LocaleLanguage setOrder(int order) {
        this.order = order;
        return this;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public LocaleLanguage setDefault(boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }
}
