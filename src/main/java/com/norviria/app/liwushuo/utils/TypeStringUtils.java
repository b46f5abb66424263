package com.norviria.app.liwushuo.utils;

/**
 * Label of an order's appeal state: 1 may appeal, 2 appeal under way, 3 appeal closed.
 */
public class TypeStringUtils {
    public static String setAppealType(String appealType) {
        if ("1".equals(appealType)) {
            return "我要申诉";
        } else if ("2".equals(appealType)) {
            return "申诉中";
        } else if ("3".equals(appealType)) {
            return "申诉详情";
        }
        return "";
    }
}
