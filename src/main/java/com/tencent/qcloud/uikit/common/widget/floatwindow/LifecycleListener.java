/*
 * Callbacks for show, hide and back-to-desktop events of an implementer.
 */
package com.tencent.qcloud.uikit.common.widget.floatwindow;

interface LifecycleListener {
    void onShow();
    void onHide();
    void onBackToDesktop();
}
