package com.tencent.qcloud.uikit.common.component.datepicker.listener;

import android.view.View;

/**
 * Told the options the user confirmed in an options picker (index in each column).
 */
public interface OnOptionsSelectListenerTx {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
