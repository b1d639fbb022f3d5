package com.calrenor.kcloud.core.locale;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 按当前语言获取国际化文件中的信息
 *
 */
public class LocaleMessageHolder {

    private static MessageSource messageSource;

    public static void setMessageSource(MessageSource messageSource) {
        LocaleMessageHolder.messageSource = messageSource;
    }

    /**
     * @param code 信息编码
     * @return the text of code in the current locale, null when there is none
     */
    public static String getMessage(String code) {
        if (code == null || messageSource == null) {
            return null;
        }
        return messageSource.getMessage(code, null, null, LocaleContextHolder.getLocale());
    }
}
