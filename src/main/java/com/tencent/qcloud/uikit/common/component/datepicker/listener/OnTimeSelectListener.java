package com.tencent.qcloud.uikit.common.component.datepicker.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the time the user confirmed in a time picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
