/*
 * Checks that SqlPrefixUtils gives an empty prefix with no tenancy set, and a mycat schema hint
 * naming the tenancy once one is set.
 */
package com.calrenor.kcloud.dao;

import com.calrenor.kcloud.core.tenancy.TenancyConfiguration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SqlPrefixUtilsTest {

    @Test
    public void prefixNamesTheCurrentTenancysSchema() {
        assertEquals("", SqlPrefixUtils.getPrefix());
        TenancyConfiguration.setTenancy("t1");
        try {
            assertEquals("/*!mycat:schema=t1*/ ", SqlPrefixUtils.getPrefix());
        } finally {
            // Reset in finally so that a failed assertion does not leave tenancy t1 set for later
            // tests.
            TenancyConfiguration.setTenancy(null);
        }
    }
}
