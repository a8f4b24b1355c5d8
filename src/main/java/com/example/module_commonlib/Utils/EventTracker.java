/*
 * Sends analytics events through the TCAgent SDK, with three label options: an empty label, the
 * event id reused as the label, or a label the caller gives.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

/**
 * 统计事件(只有事件 id, 或事件 id 加标签)
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        // An empty string is passed as the label rather than null.
        TCAgent.onEvent(context, eventId, "");
    }

    /**
     * 标签与事件 id 相同
     */
    public static void onEventWithLabel(Context context, String eventId) {
        TCAgent.onEvent(context, eventId, eventId);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        TCAgent.onEvent(context, eventId, label);
    }
}
