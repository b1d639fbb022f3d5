/*
 * Spring Boot tests that drive CoreTestApplication through MockMvc and use the Cache bean and
 * CacheHolder directly, covering the localized error body and its fallback, query paging JSON,
 * binding-error messages, map output, property precedence, tenancy-aware caching and expiry.
 */
package com.calrenor.kcloud.core.test;

import com.calrenor.kcloud.core.cache.Cache;
import com.calrenor.kcloud.core.cache.CacheHolder;
import com.calrenor.kcloud.core.tenancy.TenancyConfiguration;
import com.calrenor.kcloud.core.tenancy.TenancyPropertiesUtils;

import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.Environment;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.endsWith;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class CoreApplicationTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private Environment environment;

    @Autowired
    private Cache cache;

    /**
     * Current tenancy, the configured tenancy list and cache contents are static or shared bean
     * state, so each test resets them to no tenancy, tenancies a and b, and an empty cache to keep
     * tests independent.
     */
    @After
    public void reset() {
        TenancyConfiguration.setTenancy(null);
        TenancyPropertiesUtils.setTenancy("a,b");
        cache.clear();
    }

    @Test
    public void errorBodyTakesTheCodesTextInTheRequestLanguage() throws Exception {
        // The code user.missing resolves to its Chinese text under a Chinese locale and to English
        // text with no locale, while the body code is 5000.
        mvc.perform(get("/fail?code=user.missing").locale(Locale.CHINESE))
                .andExpect(jsonPath("$.code").value("5000"))
                .andExpect(jsonPath("$.message").value("用户不存在"));
        mvc.perform(get("/fail?code=user.missing")).andExpect(jsonPath("$.message").value("User missing"));
    }

    @Test
    public void errorBodyFallsBackToTheExceptionMessage() throws Exception {
        // An unknown code, no code and an empty code all fall back to the GlobalException message.
        mvc.perform(get("/fail?code=unknown")).andExpect(jsonPath("$.message").value("raw message"));
        mvc.perform(get("/fail")).andExpect(jsonPath("$.message").value("raw message"));
        mvc.perform(get("/fail?code=")).andExpect(jsonPath("$.message").value("raw message"));
    }

    @Test
    public void queryObjectShowsTheQuerysDerivedPaging() throws Exception {
        // With count 21 set by the controller, maxPage is (21 + 9) / 10 = 3 and firstResult is (3
        // - 1) * 10 = 20.
        mvc.perform(get("/query?currentPage=3&pageSize=10&sortColumn=name"))
                .andExpect(jsonPath("$.code").value("2000"))
                .andExpect(jsonPath("$.data[1]").value("b"))
                .andExpect(jsonPath("$.count").value(21))
                .andExpect(jsonPath("$.maxPage").value(3))
                .andExpect(jsonPath("$.minPage").value(1))
                .andExpect(jsonPath("$.firstResult").value(20))
                .andExpect(jsonPath("$.pageSize").value(10))
                .andExpect(jsonPath("$.currentPage").value(3));
    }

    @Test
    public void bindingErrorJoinsOneMessagePerField() throws Exception {
        // Both parameters fail conversion; the matchers require each entry to be the field name
        // followed directly by its message and ended by a semicolon, with pageSize's entry after
        // another one.
        mvc.perform(get("/query?pageSize=x&currentPage=y"))
                .andExpect(jsonPath("$.code").value("5500"))
                .andExpect(jsonPath("$.message", allOf(containsString("\";pageSizeFailed to convert"),
                        containsString("currentPageFailed to convert"), endsWith("\";"))));
        mvc.perform(get("/query?pageSize=x"))
                .andExpect(jsonPath("$.message", startsWith("pageSizeFailed to convert")));
    }

    @Test
    public void mapObjectSerializesItsEntriesWithoutData() throws Exception {
        // Map entries appear at the top level of the body and no data field is written.
        mvc.perform(get("/map"))
                .andExpect(jsonPath("$.code").value("2000"))
                .andExpect(jsonPath("$.extra").value(1))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    public void defaultPropertiesGiveWayToTheApplications() {
        // A key set by the application wins over the default value, and a key only among the
        // defaults still resolves.
        assertEquals("application", environment.getProperty("kcloud.sample"));
        assertEquals("default", environment.getProperty("kcloud.only-default"));
    }

    @Test
    public void cacheKeepsValuesPerTenancy() {
        // With no current tenancy and tenancies a and b, one put stores an entry per tenancy, so
        // size is 2, and remove deletes both.
        CacheHolder.put("user", "all");
        assertEquals(2, cache.size());
        assertEquals("all", CacheHolder.get("user"));
        assertTrue(cache.exist("user"));
        CacheHolder.remove("user");
        assertEquals(0, cache.size());
        CacheHolder.put("user", "all");
        // Under a tenancy, put and remove touch only that tenancy's entry: a gets only a while b
        // keeps all until b's removal.
        TenancyConfiguration.setTenancy("a");
        assertEquals("all", CacheHolder.get("user"));
        CacheHolder.put("user", "only a");
        TenancyConfiguration.setTenancy("b");
        assertEquals("all", CacheHolder.get("user"));
        CacheHolder.remove("user");
        assertFalse(cache.exist("user"));
        TenancyConfiguration.setTenancy("a");
        assertEquals("only a", CacheHolder.get("user"));

        // With no tenancies configured the name is stored bare; size 2 counts this entry plus a's
        // leftover only a entry.
        TenancyConfiguration.setTenancy(null);
        TenancyPropertiesUtils.setTenancy(null);
        CacheHolder.put("user", "bare");
        assertEquals("bare", CacheHolder.get("user"));
        assertEquals(2, cache.size());
    }

    @Test
    public void cacheHidesAndClearsExpiredEntries() {
        // Setting tenancy a makes each put store one entry, so the sizes below count names.
        TenancyConfiguration.setTenancy("a");
        cache.put("past", 1, new Date(System.currentTimeMillis() - 1000));
        // Zero seconds expires at once; expired entries are hidden from get and exist but counted
        // until clearExpired leaves the 2 live ones.
        cache.put("now", 1, 0);
        cache.put("later", 1, 60);
        cache.put("future", 1, new Date(System.currentTimeMillis() + 60000));
        assertNull(cache.get("past"));
        assertFalse(cache.exist("now"));
        assertEquals(1, cache.get("later"));
        assertEquals(1, cache.get("future"));
        assertEquals(4, cache.size());
        cache.clearExpired();
        assertEquals(2, cache.size());
    }
}
