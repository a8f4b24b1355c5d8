/*
 * Creates a mutable ArrayList sized to the given elements, holding them in argument order.
 */
package com.tencent.qcloud.uikit.spreference;

import java.util.ArrayList;
import java.util.Collections;

/**
 * List factory helpers.
 */
public class Lists {

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        ArrayList<E> list = new ArrayList<>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }
}
