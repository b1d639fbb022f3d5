/*
 * Success response whose data is a collection of results; both constructors defer entirely to
 * JsonSuccessObject, so its code rules apply unchanged.
 */
package com.calrenor.kcloud.core.json;

import java.util.Collection;

/**
 * 查询结果的输出对象
 *
 */
public class JsonListObject<T> extends JsonSuccessObject<Collection<T>> {

    /**
     * Instantiates a new Json list object.
     */
    public JsonListObject() {
        super();
    }

    /**
     * Instantiates a new Json list object.
     *
     * @param data the data
     */
    public JsonListObject(Collection<T> data) {
        super(data);
    }
}
