package com.calrenor.kcloud.core.tenancy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.util.StringUtils;

/**
 * 配置的全部租户 (kcloud.tenancy, 逗号分隔)
 *
 */
public class TenancyPropertiesUtils {

    public static final String TENANCY_PROPERTY = "kcloud.tenancy";

    private static List<String> tenancy = Collections.emptyList();

    /**
     * @return the configured tenancies, an empty list when there are none
     */
    public static List<String> getTenancy() {
        return tenancy;
    }

    /**
     * @param tenancy comma-separated tenancies, may be null
     */
    public static void setTenancy(String tenancy) {
        TenancyPropertiesUtils.tenancy = Arrays.asList(StringUtils.commaDelimitedListToStringArray(StringUtils.trimAllWhitespace(tenancy)));
    }
}
