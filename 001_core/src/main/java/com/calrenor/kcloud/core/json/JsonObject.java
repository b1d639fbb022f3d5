package com.calrenor.kcloud.core.json;

/**
 * rest输出对象的抽象接口
 *
 * @param <T> the type parameter
 */
public interface JsonObject<T> {

    /**
     * Gets data.
     *
     * @return the data
     */
    T getData();

    /**
     * Sets data.
     *
     * @param data the data
     */
    void setData(T data);

    /**
     * Gets code.
     *
     * @return the code
     */
    String getCode();

    /**
     * Sets code.
     *
     * @param code the code
     */
    void setCode(String code);

    /**
     * Gets message.
     *
     * @return the message
     */
    String getMessage();

    /**
     * Sets message.
     *
     * @param message the message
     */
    void setMessage(String message);
}
