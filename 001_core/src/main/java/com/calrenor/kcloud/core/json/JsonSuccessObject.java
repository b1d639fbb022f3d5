/*
 * Success response. Constructors that take data and no code use ResponesCode.SUCCESS, while the
 * others let the caller choose the code, so a success object may carry any code.
 */
package com.calrenor.kcloud.core.json;

/**
 * 正常输出对象
 *
 */
public class JsonSuccessObject<T> extends BaseJsonObject<T> {

    /**
     * One instance shared by all callers of SUCCESS, built with the no-argument constructor.
     */
    public static final JsonObject<Object> SUCCESS = new JsonSuccessObject<>();

    /**
     * Instantiates a new Json success object.
     */
    public JsonSuccessObject() {
        // Passes only null data, leaving the code to the base class's one-argument constructor
        // instead of setting SUCCESS here.
        super(null);
    }

    /**
     * Instantiates a new Json success object.
     *
     * @param data the data
     */
    public JsonSuccessObject(T data) {
        super(data, ResponesCode.SUCCESS);
    }

    /**
     * Instantiates a new Json success object.
     *
     * @param data the data
     * @param code the code
     */
    public JsonSuccessObject(T data, String code) {
        super(data, code, null);
    }

    /**
     * Instantiates a new Json success object.
     *
     * @param data    the data
     * @param code    the code
     * @param message the message
     */
    public JsonSuccessObject(T data, String code, String message) {
        super(data, code, message);
    }

}
