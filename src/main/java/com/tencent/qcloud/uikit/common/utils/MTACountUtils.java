/*
 * Reports custom key-value events to StatService, with groupId as the event id and a single "name"
 * property.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.stat.StatService;

import java.util.Properties;

public class MTACountUtils {
    public static void count(Context mContext, String groupId) {
        Properties prop = new Properties();
        // Properties, being a Hashtable, rejects null values, so a null or empty id is stored as
        // an empty string.
        prop.setProperty("name", TextUtils.isEmpty(groupId) ? "" : groupId);
        StatService.trackCustomKVEvent(mContext, groupId, prop);
    }

    /**
     * Same event id as the other overload, but the "name" property carries info instead of the id.
     */
    public static void count(Context mContext, String groupId, String info) {
        Properties prop = new Properties();
        prop.setProperty("name", TextUtils.isEmpty(info) ? "" : info);
        StatService.trackCustomKVEvent(mContext, groupId, prop);
    }
}
