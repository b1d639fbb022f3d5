/*
 * Error response whose code is always ResponesCode.ERROR at construction; the constructors only
 * choose which of data and message to pass on.
 */
package com.calrenor.kcloud.core.json;

/**
 * 异常对象的输出对象对象
 *
 */
public class JsonErrorObject<T> extends BaseJsonObject<T> {

    /**
     * One instance shared by every caller of ERROR, built with the error code and with no data or
     * message set here.
     */
    public static final JsonObject<Object> ERROR = new JsonErrorObject<>();

    /**
     * Instantiates a new Json error object.
     *
     */
    public JsonErrorObject() {
        super(null, ResponesCode.ERROR);
    }

    /**
     * Instantiates a new Json error object.
     *
     * @param message the message
     */
    public JsonErrorObject(String message) {
        super(null, ResponesCode.ERROR, message);
    }

    /**
     * Instantiates a new Json error object.
     *
     * @param data the data
     */
    public JsonErrorObject(T data) {
        super(data, ResponesCode.ERROR);
    }

    /**
     * Instantiates a new Json error object.
     *
     * @param data    the data
     * @param message the message
     */
    public JsonErrorObject(T data, String message) {
        super(data, ResponesCode.ERROR, message);
    }

}
