/*
 * Resolves each request's locale from a header named by paramKey, then from a request parameter
 * with the same name, and finally from the value stored in CacheHolder under "DEFAULT_LOCALE". The
 * chosen text is split on "_" into a language and an optional country. Setting the locale does
 * nothing. The context variant resolves again on every getLocale call and reports no time zone.
 */
package com.calrenor.kcloud.core.locale.resolver;

import com.calrenor.kcloud.core.cache.CacheHolder;

import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.i18n.LocaleContext;
import org.springframework.context.i18n.TimeZoneAwareLocaleContext;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.LocaleContextResolver;

/**
 * 自定义国际化语言获取实现类，提供从请求头中获取国际化语言信息
 *
 */
public class CustomLocaleResolver implements LocaleContextResolver {

    public static final String DEFAULT_REQUEST_PARAM = "lang";

    /**
     * 获取语言参数key
     */
    private String paramKey = DEFAULT_REQUEST_PARAM;

    /**
     * @param paramKey 获取对应国际化语言参数key
     */
    public CustomLocaleResolver(String paramKey) {
        this.paramKey = paramKey;
    }

    @Override
    public Locale resolveLocale(HttpServletRequest request) {
        // Only an empty or missing header falls through to the parameter. A present but empty
        // parameter is kept, because only null switches to the cached default.
        String lang = request.getHeader(this.paramKey);
        if (StringUtils.isEmpty(lang)) {
            lang = request.getParameter(paramKey);
        }
        lang = lang != null ? lang : (String) CacheHolder.get("DEFAULT_LOCALE");
        // For example, "zh_CN" gives Locale("zh","CN") and "en" gives Locale("en"); parts after
        // the second, as in "ja_JP_JP", are dropped.
        String[] split = lang.split("_");
        return split.length > 1 ? new Locale(split[0], split[1]) : new Locale(split[0]);
    }

    @Override
    public void setLocale(HttpServletRequest request, HttpServletResponse response, Locale locale) {
    }

    @Override
    public LocaleContext resolveLocaleContext(HttpServletRequest request) {
        // getLocale is computed on each call, and a null time zone means none is known.
        return new TimeZoneAwareLocaleContext() {
            @Override
            public Locale getLocale() {
                return resolveLocale(request);
            }

            @Override
            public TimeZone getTimeZone() {
                return null;
            }
        };
    }

    @Override
    public void setLocaleContext(HttpServletRequest request, HttpServletResponse response, LocaleContext localeContext) {

    }
}
