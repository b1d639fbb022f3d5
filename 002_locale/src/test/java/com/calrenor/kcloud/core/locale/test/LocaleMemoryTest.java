/*
 * Tests localization with memory storage and the cookie resolver: languages and default locale
 * from properties, cookie-based locale resolution, and a translation with empty country that is
 * updated in place.
 */
package com.calrenor.kcloud.core.locale.test;

import com.calrenor.kcloud.core.cache.CacheHolder;
import com.calrenor.kcloud.core.locale.LocaleFieldItem;
import com.calrenor.kcloud.core.locale.LocaleSupports;
import com.calrenor.kcloud.core.locale.cache.SupportLanguageCache;

import java.util.List;

import javax.servlet.http.Cookie;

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
@SpringBootTest(properties = {"kcloud.locale.storage=memory", "kcloud.locale.resolver=cookie"})
@AutoConfigureMockMvc
public class LocaleMemoryTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private LocaleSupports localeSupports;

    @Test
    public void languagesAndDefaultLocaleComeFromTheProperties() {
        // The default language has no country, so the default locale text is just zh.
        assertEquals("zh", CacheHolder.get("DEFAULT_LOCALE"));
        assertEquals("en", SupportLanguageCache.getSupportLanguage().get(1).getLanguage());
    }

    @Test
    public void cookieOrDefaultGivesTheLocale() throws Exception {
        // A lang cookie gives its locale; without it the resolver's default zh applies.
        mvc.perform(get("/locale").cookie(new Cookie("lang", "en"))).andExpect(content().string("en"));
        mvc.perform(get("/locale")).andExpect(content().string("zh"));
    }

    @Test
    public void translationIsStoredOnceListedAndShown() throws Exception {
        // An empty country matches because the cookie locale en has no country, so the advice
        // ignores item countries.
        localeSupports.setLocaleFieldItem("user", "1", "name", "en", "", "Tom");
        mvc.perform(get("/user").cookie(new Cookie("lang", "en"))).andExpect(jsonPath("$.data.name").value("Tom"));
        // Saving the same key again replaces the content, leaving one item.
        localeSupports.setLocaleFieldItem("user", "1", "name", "en", "", "Thomas");
        List<LocaleFieldItem> items = localeSupports.listItems("user", "name");
        assertEquals(1, items.size());
        // The new text appears in the next response.
        mvc.perform(get("/user").cookie(new Cookie("lang", "en"))).andExpect(jsonPath("$.data.name").value("Thomas"));
    }
}
