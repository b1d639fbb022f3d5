/*
 * Test application with three endpoints: /fail throws GlobalException with the optional code and
 * message raw message, /query binds request parameters into a Query and answers with its paging or
 * its binding errors, and /map returns a JsonMapObject with one extra entry.
 */
package com.calrenor.kcloud.core.test;

import com.calrenor.kcloud.core.exception.GlobalException;
import com.calrenor.kcloud.core.json.JsonBindingErrorObject;
import com.calrenor.kcloud.core.json.JsonMapObject;
import com.calrenor.kcloud.core.json.JsonObject;
import com.calrenor.kcloud.core.json.JsonQueryObject;
import com.calrenor.kcloud.core.service.Query;

import java.util.Arrays;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class CoreTestApplication {

    @GetMapping("/fail")
    public Object fail(@RequestParam(required = false) String code) {
        throw new GlobalException(code, "raw message");
    }

    @GetMapping("/query")
    public JsonObject<?> query(Query<String> query, BindingResult result) {
        if (result.hasErrors()) {
            return new JsonBindingErrorObject(result);
        }
        query.setResultList(Arrays.asList("a", "b"));
        // Count is set after binding so maxPage uses the requested pageSize.
        query.setCount(21);
        return new JsonQueryObject<>(query);
    }

    @GetMapping("/map")
    public JsonMapObject map() {
        JsonMapObject map = new JsonMapObject();
        map.put("extra", 1);
        return map;
    }
}
