/*
 * Gives any value's string form, falling back to the default only for null.
 */
package com.norviria.app.utils;

public class TypeConvertUtil {
    public static String getString(Object value, String defValue) {
        return value == null ? defValue : String.valueOf(value);
    }
}
