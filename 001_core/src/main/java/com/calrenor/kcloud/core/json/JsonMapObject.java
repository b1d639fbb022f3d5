/*
 * Response object that is itself a map: code, message and data are stored as entries of one
 * backing map, and every Map method forwards to that map. Extra keys added by callers therefore
 * sit beside code and message.
 */
package com.calrenor.kcloud.core.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 封装查询结果集的输出对象,module自定义属性
 *
 */
@JsonIgnoreProperties({"data"})
public class JsonMapObject implements JsonObject<Map<String, Object>>, Map<String, Object> {

    // Backing map, used exactly as passed to the constructor and not copied, so the caller's map
    // sees every write.
    private Map<String, Object> valueMap;

    public JsonMapObject() {
        this(new HashMap<>());
    }

    public JsonMapObject(Map<String, Object> valueMap) {
        this(valueMap, ResponesCode.SUCCESS);
    }

    public JsonMapObject(Map<String, Object> data, String code) {
        this(data, code, null);
    }

    public JsonMapObject(Map<String, Object> valueMap, String code, String message) {
        this.valueMap = valueMap;
        // setData stores the backing map under its own "data" key, so the map contains itself; the
        // class-level @JsonIgnoreProperties names that key.
        setData(valueMap);
        setCode(code);
        setMessage(message);
    }

    @Override
    public void clear() {
        valueMap.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return valueMap.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return valueMap.containsValue(value);
    }

    @Override
    public Set<java.util.Map.Entry<String, Object>> entrySet() {
        return valueMap.entrySet();
    }

    @Override
    public Object get(Object key) {
        return valueMap.get(key);
    }

    @Override
    public boolean isEmpty() {
        return valueMap.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return valueMap.keySet();
    }

    @Override
    public Object put(String key, Object value) {
        return valueMap.put(key, value);
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> m) {
        valueMap.putAll(m);
    }

    @Override
    public Object remove(Object key) {
        return valueMap.remove(key);
    }

    @Override
    public int size() {
        return valueMap.size();
    }

    @Override
    public Collection<Object> values() {
        return valueMap.values();
    }

    @Override
    public void setData(Map<String, Object> data) {
        // Whatever is passed goes in as the "data" entry; it does not replace the backing map.
        put("data", data);
    }

    @Override
    public void setCode(String code) {
        put("code", code);
    }

    @Override
    public void setMessage(String message) {
        put("message", message);
    }

    @Override
    public Map<String, Object> getData() {
        // Returns the backing map itself rather than the "data" entry, so calling setData with
        // another map changes the entry but not this result.
        return valueMap;
    }

    @Override
    public String getCode() {
        // These casts assume only strings were put under "code" and "message"; another type there
        // makes them throw ClassCastException.
        return (String) get("code");
    }

    @Override
    public String getMessage() {
        return (String) get("message");
    }

}
