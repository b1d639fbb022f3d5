/*
 * REST endpoints over UserMapper that list and fetch users, set a per-language user name and list
 * the supported languages. Reads go through the mapper and come back in JSON envelopes. The name
 * update writes through LocaleSupports, keyed by table t_user, the user id and field name, which
 * matches the @Text config on User.name. Validation failures on the form return a binding error
 * object instead of throwing.
 */
package com.calrenor.kcloud.example;

import com.calrenor.kcloud.core.exception.GlobalException;
import com.calrenor.kcloud.core.json.JsonBindingErrorObject;
import com.calrenor.kcloud.core.json.JsonListObject;
import com.calrenor.kcloud.core.json.JsonObject;
import com.calrenor.kcloud.core.json.JsonQueryObject;
import com.calrenor.kcloud.core.json.JsonSuccessObject;
import com.calrenor.kcloud.core.locale.LocaleLanguage;
import com.calrenor.kcloud.core.locale.LocaleSupports;
import com.calrenor.kcloud.core.locale.cache.SupportLanguageCache;
import com.calrenor.kcloud.core.service.Query;
import com.calrenor.kcloud.example.UserMapper.User;

import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserController {

    private final UserMapper userMapper;

    private final LocaleSupports localeSupports;

    public UserController(UserMapper userMapper, LocaleSupports localeSupports) {
        this.userMapper = userMapper;
        this.localeSupports = localeSupports;
    }

    @GetMapping("/users")
    public JsonQueryObject<User> list(Query<User> query) {
        List<User> users = userMapper.findAll(query);
        query.setResultList(users);
        // The count is the number of rows findAll returned for this query.
        query.setCount(users.size());
        return new JsonQueryObject<>(query);
    }

    @GetMapping("/users/{id}")
    public JsonSuccessObject<User> get(@PathVariable int id) {
        User user = userMapper.findById(id);
        // A missing id becomes a GlobalException with code user.not.found and a message naming the
        // id, for example user 7 not found.
        if (user == null) {
            throw new GlobalException("user.not.found", "user " + id + " not found");
        }
        return new JsonSuccessObject<>(user);
    }

    @PostMapping("/users/{id}/name")
    public JsonObject<?> setName(@PathVariable int id, @Valid NameForm form, BindingResult result) {
        if (result.hasErrors()) {
            return new JsonBindingErrorObject(result);
        }
        // Only content is validated, so language and country may be null when the request omits
        // them; the id is passed as a string key.
        localeSupports.setLocaleFieldItem("t_user", String.valueOf(id), "name", form.language, form.country, form.content);
        // Echoes the stored content, not the updated user.
        return new JsonSuccessObject<>(form.content);
    }

    @GetMapping("/languages")
    public JsonListObject<LocaleLanguage> languages() {
        // Read from SupportLanguageCache's static accessor, not through LocaleSupports.
        return new JsonListObject<>(SupportLanguageCache.getSupportLanguage());
    }

    /**
     * Bound from request parameters through its setters; it has no getters, so the enclosing
     * controller reads the private fields directly.
     */
    public static class NameForm {

        private String language;

        private String country;

        @NotEmpty
        private String content;

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
