/*
 * Core Spring configuration: the constructor gives the MessageSource to LocaleMessageHolder, a
 * MemoryCacheImpl serves as Cache unless the application defines its own, the cacheHolder bean
 * loads the static tenancy and cache state, and GlobalExceptionHandler is registered.
 */
package com.calrenor.kcloud.core.config;

import com.calrenor.kcloud.core.advice.GlobalExceptionHandler;
import com.calrenor.kcloud.core.cache.Cache;
import com.calrenor.kcloud.core.cache.CacheHolder;
import com.calrenor.kcloud.core.cache.impl.MemoryCacheImpl;
import com.calrenor.kcloud.core.locale.LocaleMessageHolder;
import com.calrenor.kcloud.core.tenancy.TenancyPropertiesUtils;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * core 自动配置: 异常处理, 国际化信息, 缓存, 租户
 *
 */
@Configuration
public class CoreAutoConfiguration {

    public CoreAutoConfiguration(MessageSource messageSource) {
        LocaleMessageHolder.setMessageSource(messageSource);
    }

    @Bean
    @ConditionalOnMissingBean(Cache.class)
    public Cache cache() {
        return new MemoryCacheImpl();
    }

    /**
     * Hands the application's Cache and tenancies to the static holders; a part that uses
     * CacheHolder at start depends on this bean.
     */
    @Bean
    public CacheHolder cacheHolder(Cache cache, Environment environment) {
        // Reads kcloud.tenancy as comma-separated text; the property may be absent, and setTenancy
        // accepts that null.
        TenancyPropertiesUtils.setTenancy(environment.getProperty(TenancyPropertiesUtils.TENANCY_PROPERTY));
        CacheHolder.setCache(cache);
        // The instance carries no state; the bean exists so configurations such as
        // LocaleAutoConfiguration can name it in @DependsOn and run after the static cache is set.
        return new CacheHolder();
    }

    @Bean
    public GlobalExceptionHandler globalExceptionHandler() {
        return new GlobalExceptionHandler();
    }
}
