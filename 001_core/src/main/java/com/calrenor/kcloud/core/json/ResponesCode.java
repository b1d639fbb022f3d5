/*
 * Fixed string codes that response objects carry in their code field: success, general error and
 * binding error.
 */
package com.calrenor.kcloud.core.json;

/**
 * 系统返回码
 *
 */
public final class ResponesCode {

    /**
     * Success string.
     */
    public static final String SUCCESS = "2000";

    /**
     * Error string.
     */
    public static final String ERROR = "5000";

    /**
     * Error binding error string.
     */
    public static final String ERROR_BINDING_ERROR = "5500";

    /**
     * Private so the class serves only as a holder of constants.
     */
    private ResponesCode() {
        super();
    }
}
