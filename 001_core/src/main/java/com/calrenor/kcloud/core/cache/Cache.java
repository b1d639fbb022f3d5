package com.calrenor.kcloud.core.cache;

import java.util.Date;

/**
 * cache api.
 */
public interface Cache {
    /**
     * 将对象保存到缓存中，缓存时间为创建后无限期
     *
     * @param name  缓存名
     * @param value 缓存值
     */
    void put(String name, Object value);

    /**
     * 将对象保存到缓存中,以到期时间为缓存时间
     *
     * @param name        缓存名
     * @param value       缓存值
     * @param expiredDate 到期时间
     */
    void put(String name, Object value, Date expiredDate);

    /**
     * 将对象保存到缓存中。以当前释放登记时间+输入的过期时间为缓存时间
     *
     * @param name       缓存名
     * @param value      缓存值
     * @param expireTime 过期时间
     */
    void put(String name, Object value, long expireTime);

    /**
     * 获取对象缓存
     *
     * @param name 缓存名
     * @return 缓存值
     */
    Object get(String name);

    /**
     * 删除缓存
     *
     * @param name 需要删除的缓存名称
     */
    void remove(String name);

    /**
     * 删除全部缓存
     */
    void clear();

    /**
     * the size of cache record.
     *
     * @return cache record size.
     */
    int size();

    /**
     * 清除过期缓存
     */
    void clearExpired();

    /**
     * 是否存在指定字符串的缓存
     *
     * @param name 缓存名称
     * @return 是否存在
     */
    boolean exist(String name);
}
