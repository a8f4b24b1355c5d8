/*
 * Null-tolerant emptiness checks for collections, maps, arrays and arbitrary objects, plus two
 * linear scans that apply a caller-supplied predicate; findFirst and filter both treat a null or
 * empty collection as having no matches.
 */
package com.example.module_commonlib.Utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tencent.qcloud.uikit.spreference.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public class CollectionUtils {

    // utility class, not instantiable
    private CollectionUtils() {
    }
    /**
     * 判断集合是否为空
     */
    public static boolean isEmpty(Collection collection) {
        return (collection == null || collection.isEmpty());
    }
    /**
     * 判断集合是否为空
     */
    public static boolean isEmpty(Map map) {
        return (map == null || map.isEmpty());
    }

    /**
     * 判断对象数组是否为空
     */
    public static boolean isEmpty(Object[] objs) {
        return (objs == null || objs.length == 0);
    }

    /**
     * 判断对象是否为空
     */
    public static boolean isEmpty(Object o) {
        // An object counts as empty when it is null or when its toString() yields an empty string,
        // so a non-null object that prints as nothing is treated like null.
        return o == null || o.toString().equals("");
    }

    /**
     * 判断集合是否不为空
     */
    public static boolean isNotEmpty(Collection c) {
        return !isEmpty(c);
    }
    /**
     * 判断集合是否不为空
     */
    public static boolean isNotEmpty(Map c) {
        return !isEmpty(c);
    }

    /**
     * 判断对象数组是否不为空
     */
    public static boolean isNotEmpty(Object[] objs) {
        return !isEmpty(objs);
    }


    /**
     * Returns the first item, in iteration order, for which the predicate yields true, or null if
     * none does.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Nullable
    public static <E> E findFirst(Collection<E> collection, Function<E, Boolean> predicate) {
        if (isNotEmpty(collection)) {
            for (E item : collection) {
                if (predicate.apply(item))
                    return item;
            }
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @NonNull
    public static <E> ArrayList<E> filter(Collection<E> collection, Function<E, Boolean> predicate) {
        ArrayList<E> list = Lists.newArrayList();
        if (isNotEmpty(collection)) {
            for (E item : collection) {
                if (predicate.apply(item))
                    list.add(item);
            }
        }
        return list;
    }
}
