package com.calrenor.kcloud.core.tenancy;

/**
 * 当前线程的租户
 *
 */
public class TenancyConfiguration {

    private static final ThreadLocal<String> TENANCY = new ThreadLocal<>();

    /**
     * @return the current thread's tenancy, null when none is set
     */
    public static String getTenancy() {
        return TENANCY.get();
    }

    public static void setTenancy(String tenancy) {
        TENANCY.set(tenancy);
    }
}
