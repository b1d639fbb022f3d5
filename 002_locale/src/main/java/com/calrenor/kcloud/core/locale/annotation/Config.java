package com.calrenor.kcloud.core.locale.annotation;

/**
 * 国际化输出配置
 *
 */
public @interface Config {

    /**
     * 原表名
     */
    String table() default "";

    /**
     * 关联数据表字段名
     */
    String column() default "";

    /**
     * 原字段名
     */
    String key();
}
