/*
 * Forwards custom events to the TCAgent analytics SDK. The map overload sends an empty label along
 * with its key-value pairs, while both label overloads make the same label-only call.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class EventTracker2 {

    public static void trackEvent(Context ctx, String eventId, Map<String, Object> keyValues) {
        TCAgent.onEvent(ctx, eventId, "", keyValues);
    }

    public static void trackEvent(Context ctx, String eventId, String eventLabel) {
        TCAgent.onEvent(ctx, eventId, eventLabel);
    }

    public static void trackEventWithLabel(Context ctx, String eventId, String eventLabel) {
        TCAgent.onEvent(ctx, eventId, eventLabel);
    }
}
