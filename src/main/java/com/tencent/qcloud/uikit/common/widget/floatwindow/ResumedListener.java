/*
 * Single-method callback that signals a resume event to its listener.
 */
package com.tencent.qcloud.uikit.common.widget.floatwindow;

interface ResumedListener {
    void onResumed();
}
