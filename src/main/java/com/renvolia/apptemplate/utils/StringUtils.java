/*
 * Treats null and whitespace-only text alike as empty.
 */
package com.renvolia.apptemplate.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
