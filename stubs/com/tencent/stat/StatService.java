// Stand-in for Tencent MTA analytics (StatService): reports are not sent; no-ops.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void reportMultiAccount(Context context, StatMultiAccount account) {
    }
}
