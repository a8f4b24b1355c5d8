package com.tencent.qcloud.uikit.common.component.datepicker.listener;

import android.view.View;

/**
 * Gets the picker's custom layout once it is inflated, to wire its views.
 */
public interface CustomListener {
    void customLayout(View v);
}
