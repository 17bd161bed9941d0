/*
 * Fields are kept in insertion order. Setting a field again replaces its value in place, and toMap
 * returns the live map, not a copy.
 */
package com.zentatix.lib;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A product's fields, added to a hit by ZentaTix.AddProduct.
 */
public class TCProduct {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void set(String field, String value) {
        fields.put(field, value);
    }

    Map<String, String> toMap() {
        return fields;
    }
}
