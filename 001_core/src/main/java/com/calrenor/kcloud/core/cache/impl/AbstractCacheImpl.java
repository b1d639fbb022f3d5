/*
 * Prefixes cache keys with a tenancy so tenants can share one store without colliding, then hands
 * the final key to the subclass's putCache, getCache, removeCache and existCache. A write with no
 * current tenancy fans out to every configured tenancy, and so does a removal. Reads and existence
 * checks use the current tenancy, else the first configured one, else the bare name. clear, size
 * and clearExpired are left entirely to the subclass.
 */
package com.calrenor.kcloud.core.cache.impl;

import com.calrenor.kcloud.core.cache.Cache;
import com.calrenor.kcloud.core.tenancy.TenancyConfiguration;
import com.calrenor.kcloud.core.tenancy.TenancyPropertiesUtils;

import java.util.Date;
import java.util.List;

/**
 * 多租户缓存抽象实现。
 *
 */
public abstract class AbstractCacheImpl implements Cache {

    /**
     * Storage hooks always receive the final key, already prefixed here when a tenancy applies.
     */
    public abstract void putCache(String name, Object value);

    public abstract void putCache(String name, Object value, Date expiredDate);

    public abstract void putCache(String name, Object value, long seconds);

    public abstract Object getCache(String name);

    public abstract void removeCache(String name);

    public abstract boolean existCache(String name);

    @Override
    public void put(String name, Object value) {
        String tenancy = TenancyConfiguration.getTenancy();
        List<String> tlist = TenancyPropertiesUtils.getTenancy();
        // Three cases. With no current tenancy but configured ones, the value is copied under
        // each: tenancies a and b with name "user" give "a_user" and "b_user". A current tenancy
        // gives one prefixed key. With neither, the bare name is used.
        if (((tenancy == null) || ("".equals(tenancy))) && (!tlist.isEmpty())) {
            for (String t : tlist) {
                this.putCache(getName(t, name), value);
            }
        } else if ((tenancy != null) && (!"".equals(tenancy))) {
            this.putCache(getName(tenancy, name), value);
        } else {
            this.putCache(name, value);
        }
    }

    /**
     * Same tenancy branching as put above, passing the expiry date through unchanged.
     */
    @Override
    public void put(String name, Object value, Date expiredDate) {
        String tenancy = TenancyConfiguration.getTenancy();
        List<String> tlist = TenancyPropertiesUtils.getTenancy();
        if (((tenancy == null) || ("".equals(tenancy))) && (!tlist.isEmpty())) {
            for (String t : tlist) {
                this.putCache(getName(t, name), value, expiredDate);
            }
        } else if ((tenancy != null) && (!"".equals(tenancy))) {
            this.putCache(getName(tenancy, name), value, expiredDate);
        } else {
            this.putCache(name, value, expiredDate);
        }
    }

    @Override
    public void put(String name, Object value, long seconds) {
        String tenancy = TenancyConfiguration.getTenancy();
        List<String> tlist = TenancyPropertiesUtils.getTenancy();
        if (((tenancy == null) || ("".equals(tenancy))) && (!tlist.isEmpty())) {
            for (String t : tlist) {
                this.putCache(getName(t, name), value, seconds);
            }
        } else if ((tenancy != null) && (!"".equals(tenancy))) {
            this.putCache(getName(tenancy, name), value, seconds);
        } else {
            this.putCache(name, value, seconds);
        }
    }

    /**
     * 获取多租户缓存 cache_name
     */
    private String getName(String tenancy, String name) {
        return tenancy + "_" + name;
    }

    /**
     * 获取缓存key名称
     *
     */
    private String getName(String name) {
        // With no current tenancy, put writes the same value under every configured tenancy, so a
        // lookup reads the copy of the first one.
        String tenancy = TenancyConfiguration.getTenancy();
        if (tenancy != null && !"".equals(tenancy)) {
            return getName(tenancy, name);
        }
        List<String> tlist = TenancyPropertiesUtils.getTenancy();
        return tlist.isEmpty() ? name : getName(tlist.get(0), name);
    }

    @Override
    public Object get(String name) {
        return this.getCache(getName(name));
    }

    @Override
    public void remove(String name) {
        String tenancy = TenancyConfiguration.getTenancy();
        List<String> tlist = TenancyPropertiesUtils.getTenancy();
        if (((tenancy == null) || ("".equals(tenancy))) && (!tlist.isEmpty())) {
            for (String t : tlist) {
                this.removeCache(getName(t, name));
            }
        } else {
            this.removeCache(getName(name));
        }
    }

    @Override
    public boolean exist(String name) {
        return this.existCache(getName(name));
    }

}
