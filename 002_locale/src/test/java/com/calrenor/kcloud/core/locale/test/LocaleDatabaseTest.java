/*
 * Tests localization without overriding storage or resolver: languages and default locale read
 * from the language table, how /locale reports the request locale, saving and listing
 * translations, and translated /user and /users bodies.
 */
package com.calrenor.kcloud.core.locale.test;

import com.calrenor.kcloud.core.cache.CacheHolder;
import com.calrenor.kcloud.core.locale.LocaleFieldItem;
import com.calrenor.kcloud.core.locale.LocaleSupports;
import com.calrenor.kcloud.core.locale.cache.SupportLanguageCache;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class LocaleDatabaseTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private LocaleSupports localeSupports;

    @Test
    public void languagesAndDefaultLocaleComeFromTheTable() {
        // The default entry has language zh and country CN, so the stored text is zh_CN.
        assertEquals("zh_CN", CacheHolder.get("DEFAULT_LOCALE"));
        assertEquals("zh", SupportLanguageCache.getSupportLanguage().get(0).getLanguage());
        assertEquals("US", SupportLanguageCache.getSupportLanguage().get(1).getCountry());
        // Loading again returns the languages in the same order as the cache holds them.
        assertEquals("US", localeSupports.loadSupportLanguage().get(1).getCountry());
    }

    @Test
    public void headerThenParameterThenDefaultGiveTheLocale() throws Exception {
        // The lang header outranks the lang parameter, and with neither the default zh_CN applies.
        mvc.perform(get("/locale?lang=en").header("lang", "en_US")).andExpect(content().string("en_US"));
        mvc.perform(get("/locale?lang=en")).andExpect(content().string("en"));
        mvc.perform(get("/locale")).andExpect(content().string("zh_CN"));
    }

    @Test
    public void translationIsStoredOnceAndListed() {
        localeSupports.setLocaleFieldItem("book", "7", "title", "en", "US", "Old");
        // Saving the same table, key, field, language and country again replaces the content
        // instead of adding an item.
        localeSupports.setLocaleFieldItem("book", "7", "title", "en", "US", "New");
        List<LocaleFieldItem> items = localeSupports.listItems("book", "title");
        assertEquals(1, items.size());
        assertEquals("New", items.get(0).getContent());
        assertEquals("7", items.get(0).getPrimaryKey());
    }

    @Test
    public void i18nBodyFollowsTheLanguageAndTheStoredText() throws Exception {
        localeSupports.setLocaleFieldItem("user", "1", "name", "en", "US", "Tom");
        localeSupports.setLocaleFieldItem("user", "1", "name", "zh", "CN", "汤姆");
        mvc.perform(get("/user").header("lang", "en_US")).andExpect(jsonPath("$.data.name").value("Tom"));
        // Without a header the default zh_CN picks the Chinese text for user 1, while the second
        // user, with no stored item, keeps its own name value.
        mvc.perform(get("/users")).andExpect(jsonPath("$.data[0].name").value("汤姆"))
                .andExpect(jsonPath("$.data[1].name").value("name"));
        // The updated text shows in the next response, so saving reaches the lookup the advice
        // uses.
        localeSupports.setLocaleFieldItem("user", "1", "name", "en", "US", "Thomas");
        mvc.perform(get("/user").header("lang", "en_US")).andExpect(jsonPath("$.data.name").value("Thomas"));
        // en_GB has the right language but country GB differs from US, so no item matches and the
        // field is unchanged.
        mvc.perform(get("/user").header("lang", "en_GB")).andExpect(jsonPath("$.data.name").value("name"));
    }
}
