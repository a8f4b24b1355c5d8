// Stand-in for TalkingData App Analytics (TCAgent): events are not sent; no-ops.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> keyValues) {
    }
}
