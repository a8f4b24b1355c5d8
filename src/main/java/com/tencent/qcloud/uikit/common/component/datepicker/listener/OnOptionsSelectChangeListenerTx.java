package com.tencent.qcloud.uikit.common.component.datepicker.listener;

/**
 * Told each time the selection of an options picker changes while the user scrolls.
 */
public interface OnOptionsSelectChangeListenerTx {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
