package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * HTTP headers: name (case-insensitive) to its values.
 */
public class Headers extends TreeMap<String, List<String>> {

    public Headers() {
        super(String.CASE_INSENSITIVE_ORDER);
    }

    public void add(String key, String value) {
        List<String> values = get(key);
        if (values == null) {
            values = new ArrayList<>();
            put(key, values);
        }
        values.add(value);
    }

    public void set(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        put(key, values);
    }

    public String getFirst(String key) {
        List<String> values = get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
