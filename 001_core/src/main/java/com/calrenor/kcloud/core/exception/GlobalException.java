package com.calrenor.kcloud.core.exception;

/**
 * 全局业务异常，code 为国际化文件中的异常编码
 *
 */
public class GlobalException extends RuntimeException {

    private final String code;

    /**
     * @param code    异常编码
     * @param message 国际化文件中没有该编码时输出的信息
     */
    public GlobalException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
