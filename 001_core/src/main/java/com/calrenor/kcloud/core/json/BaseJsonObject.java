/*
 * Mutable REST result carrying data, a result code and a message; every constructor chains to the
 * three-argument one, the only one that assigns fields.
 */
package com.calrenor.kcloud.core.json;

/**
 * rest输出对象的基础实现
 *
 * @param <T> the type parameter
 */
public class BaseJsonObject<T> implements JsonObject<T> {

    private T data;

    private String code;

    private String message;

    /**
     * Instantiates a new success object.
     *
     * @param data the data
     */
    public BaseJsonObject(T data) {
        // Success shortcut: the code is ResponesCode.SUCCESS and, through the two-argument
        // constructor, the message stays null.
        this(data, ResponesCode.SUCCESS);
    }

    public BaseJsonObject(T data, String code) {
        // The message is left null here.
        this(data, code, null);
    }

    public BaseJsonObject(T data, String code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
