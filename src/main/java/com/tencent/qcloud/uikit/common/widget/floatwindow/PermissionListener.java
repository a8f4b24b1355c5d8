/*
 * Callback pair reporting whether a permission request succeeded or failed.
 */
package com.tencent.qcloud.uikit.common.widget.floatwindow;

public interface PermissionListener {
    void onSuccess();
    void onFail();
}
