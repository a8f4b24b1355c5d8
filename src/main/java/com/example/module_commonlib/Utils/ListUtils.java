/*
 * Emptiness checks for any Collection that treat null as empty.
 */
package com.example.module_commonlib.Utils;

import java.util.Collection;

/**
 * 列表判空
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * null 或没有元素
     */
    public static boolean isEmpty(Collection<?> list) {
        // The null check comes first so isEmpty is never called on null.
        return list == null || list.isEmpty();
    }

    /**
     * 不为 null 且至少有一个元素
     */
    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
