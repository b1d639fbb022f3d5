/*
 * Rewrites response bodies in place before they are written, replacing each @Text field of an
 * @I18n object with stored content for the request locale. beforeBodyWrite unwraps a JsonObject to
 * its data and hands translate each element of a collection or the single value; translate gets
 * items through getItems, which serves them from LocaleFieldCache and loads them from
 * LocaleSupports on a miss.
 */
package com.calrenor.kcloud.core.locale.advice;

import com.calrenor.kcloud.core.json.JsonObject;
import com.calrenor.kcloud.core.locale.LocaleFieldItem;
import com.calrenor.kcloud.core.locale.LocaleSupports;
import com.calrenor.kcloud.core.locale.annotation.Config;
import com.calrenor.kcloud.core.locale.annotation.I18n;
import com.calrenor.kcloud.core.locale.annotation.Text;
import com.calrenor.kcloud.core.locale.cache.LocaleFieldCache;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.ConfigurablePropertyAccessor;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 输出 @I18n 对象 (或 JsonObject 中的 @I18n 数据) 前, 将 @Text 字段替换为当前语言的内容
 *
 */
@ControllerAdvice
public class I18nResponseBodyAdvice implements ResponseBodyAdvice<Object> {

    private final LocaleSupports localeSupports;

    public I18nResponseBodyAdvice(LocaleSupports localeSupports) {
        this.localeSupports = localeSupports;
    }

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        // Every body is accepted here; translate filters by annotation.
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                  ServerHttpRequest request, ServerHttpResponse response) {
        // Only one level is searched: the data of a JsonObject or the body itself, and a
        // collection's direct elements.
        Object data = body instanceof JsonObject ? ((JsonObject<?>) body).getData() : body;
        if (data instanceof Collection) {
            ((Collection<?>) data).forEach(this::translate);
        } else {
            translate(data);
        }
        return body;
    }

    private void translate(Object object) {
        if (object == null || !object.getClass().isAnnotationPresent(I18n.class)) {
            return;
        }
        Locale locale = LocaleContextHolder.getLocale();
        // Direct field access reads and writes fields without getters or setters.
        ConfigurablePropertyAccessor accessor = PropertyAccessorFactory.forDirectFieldAccess(object);
        ReflectionUtils.doWithFields(object.getClass(), field -> {
            Config config = field.getAnnotation(Text.class).configs();
            // The primary key is read from the column named in Config, or from the annotated field
            // itself when column is empty.
            Object primaryKey = accessor.getPropertyValue(config.column().isEmpty() ? field.getName() : config.column());
            for (LocaleFieldItem item : getItems(config.table(), config.key())) {
                // Example: key 1 matches item "1"; locale en_US matches an en/US item, en matches
                // any en item, and en_GB matches no en/US item, so the field keeps its value.
                if (String.valueOf(primaryKey).equals(item.getPrimaryKey())
                        && locale.getLanguage().equals(item.getLanguage())
                        && (locale.getCountry().isEmpty() || locale.getCountry().equals(item.getCountry()))) {
                    accessor.setPropertyValue(field.getName(), item.getContent());
                    // Leaves only this field's callback, so the first matching item wins and the
                    // remaining @Text fields are still processed.
                    return;
                }
            }
        }, field -> field.isAnnotationPresent(Text.class));
    }

    private List<LocaleFieldItem> getItems(String tableName, String fieldName) {
        List<LocaleFieldItem> items = LocaleFieldCache.getItems(tableName, fieldName);
        // An empty cached list counts as a miss, so a field with no stored items is reloaded on
        // every call.
        if (items == null || items.isEmpty()) {
            items = localeSupports.listItems(tableName, fieldName);
            LocaleFieldCache.buildCache(tableName, fieldName, items);
        }
        return items;
    }
}
