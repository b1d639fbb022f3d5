/*
 * Turns on localization when kcloud.locale.enabled is true. It picks a LocaleSupports store from
 * the storage property, builds the LocaleResolver after loading the supported languages into
 * SupportLanguageCache and the default locale into the cache, and registers
 * I18nResponseBodyAdvice. It depends on the cacheHolder bean because localeResolver writes through
 * CacheHolder, whose static cache only that bean sets, and it is ordered before
 * WebMvcAutoConfiguration so this resolver is defined first.
 */
package com.calrenor.kcloud.core.locale.config;

import com.calrenor.kcloud.core.cache.CacheHolder;
import com.calrenor.kcloud.core.config.CoreAutoConfiguration;
import com.calrenor.kcloud.core.locale.LocaleLanguage;
import com.calrenor.kcloud.core.locale.LocaleSupports;
import com.calrenor.kcloud.core.locale.advice.I18nResponseBodyAdvice;
import com.calrenor.kcloud.core.locale.cache.SupportLanguageCache;
import com.calrenor.kcloud.core.locale.properties.LocaleProperties;
import com.calrenor.kcloud.core.locale.resolver.CustomLocaleResolver;
import com.calrenor.kcloud.core.locale.support.LocaleDatabaseSupports;
import com.calrenor.kcloud.core.locale.support.LocaleMemorySupports;

import java.util.List;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.web.WebMvcAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.i18n.CookieLocaleResolver;

/**
 * 国际化自动配置, kcloud.locale.enabled=true 时启用
 *
 */
@Configuration
@ConditionalOnProperty(prefix = "kcloud.locale", name = "enabled", havingValue = "true")
@EnableConfigurationProperties(LocaleProperties.class)
@AutoConfigureAfter(CoreAutoConfiguration.class)
@AutoConfigureBefore(WebMvcAutoConfiguration.class)
@DependsOn("cacheHolder")
public class LocaleAutoConfiguration {

    /**
     * Cache key for the default locale text, such as zh_CN or zh.
     */
    public static final String DEFAULT_LOCALE = "DEFAULT_LOCALE";

    @Bean
    public LocaleSupports localeSupports(LocaleProperties properties, ObjectProvider<JdbcTemplate> jdbcTemplate) {
        // Memory storage builds everything from the properties; any other value uses the database
        // and needs a JdbcTemplate bean, since getObject throws when there is none.
        if (properties.getStorage() == LocaleProperties.SupportStorage.memory) {
            return new LocaleMemorySupports(properties);
        }
        return new LocaleDatabaseSupports(jdbcTemplate.getObject());
    }

    /**
     * Loads the supported languages first, since the resolvers fall back to the default one.
     */
    @Bean
    public LocaleResolver localeResolver(LocaleProperties properties, LocaleSupports localeSupports) {
        List<LocaleLanguage> languages = localeSupports.loadSupportLanguage();
        SupportLanguageCache.buildCache(languages);
        // The first language flagged default wins, else the first loaded; an empty list makes
        // get(0) throw and stops startup.
        LocaleLanguage language = languages.stream().filter(LocaleLanguage::isDefault).findFirst().orElse(languages.get(0));
        // Example: zh with country CN gives zh_CN, and zh with an empty country gives zh.
        String defaultLocale = StringUtils.isEmpty(language.getCountry())
                ? language.getLanguage() : language.getLanguage() + "_" + language.getCountry();
        CacheHolder.put(DEFAULT_LOCALE, defaultLocale);
        // Any resolver type other than cookie uses CustomLocaleResolver with the configured
        // parameter name.
        if (properties.getResolver() != LocaleProperties.ResolverType.cookie) {
            return new CustomLocaleResolver(properties.getParamName());
        }
        CookieLocaleResolver resolver = new CookieLocaleResolver();
        resolver.setCookieName(properties.getParamName());
        // Requests without the cookie fall back to the default locale parsed from the same text.
        resolver.setDefaultLocale(StringUtils.parseLocaleString(defaultLocale));
        return resolver;
    }

    @Bean
    public I18nResponseBodyAdvice i18nResponseBodyAdvice(LocaleSupports localeSupports) {
        return new I18nResponseBodyAdvice(localeSupports);
    }
}
