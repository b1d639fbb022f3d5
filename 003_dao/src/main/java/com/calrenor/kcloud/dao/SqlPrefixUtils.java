/*
 * Builds the SQL hint comment that names the current tenancy as the schema, or an empty prefix
 * when no tenancy is set.
 */
package com.calrenor.kcloud.dao;

import com.calrenor.kcloud.core.tenancy.TenancyConfiguration;

public class SqlPrefixUtils {

	public static String getPrefix() {
        String tenancy = TenancyConfiguration.getTenancy();
        if (tenancy == null || "".equals(tenancy)) {
            return "";
        }

        return "/*!mycat:schema=" + tenancy + "*/ ";
    }
}
