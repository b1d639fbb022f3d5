/*
 * A test Spring Boot application that serves three GET endpoints. One returns the Locale that
 * Spring resolved for the request. The other two wrap User objects in a success envelope and a
 * list envelope. User carries the locale annotations that those responses expose.
 */
package com.calrenor.kcloud.core.locale.test;

import com.calrenor.kcloud.core.json.JsonListObject;
import com.calrenor.kcloud.core.json.JsonSuccessObject;
import com.calrenor.kcloud.core.locale.annotation.Config;
import com.calrenor.kcloud.core.locale.annotation.I18n;
import com.calrenor.kcloud.core.locale.annotation.Text;

import java.util.Arrays;
import java.util.Locale;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@EnableCaching
@RestController
public class LocaleTestApplication {

    @GetMapping("/locale")
    public String locale(Locale locale) {
        // Spring resolves the Locale argument from the request, and toString gives forms such as
        // en_US.
        return locale.toString();
    }

    @GetMapping("/user")
    public JsonSuccessObject<User> user() {
        return new JsonSuccessObject<>(new User("1", "name"));
    }

    @GetMapping("/users")
    public JsonListObject<User> users() {
        return new JsonListObject<>(Arrays.asList(new User("1", "name"), new User("2", "name")));
    }

    @I18n
    public static class User {

        public final String id;

        /**
         * The config names table user, column id and key name; the id field has no such config.
         */
        @Text(configs = @Config(table = "user", column = "id", key = "name"))
        public String name;

        User(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
