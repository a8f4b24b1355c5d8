/*
 * Collects the settings that OptionsPickerViewTx reads from its public fields. The setters return
 * this so calls can chain, and build() creates a new picker view on each call, all sharing this
 * builder's listeners.
 */
package com.tencent.qcloud.uikit.common.component.datepicker.builder;

import android.content.Context;
import android.graphics.Color;

import com.tencent.qcloud.uikit.common.component.datepicker.listener.CustomListener;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectChangeListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerViewTx;

/**
 * Settings of an options picker (up to three linked columns); build() makes the picker.
 */
public class OptionsPickerBuilderTx {

    public final Context context;
    /**
     * Gets the confirmed selection; the view checks it for null before calling.
     */
    public final OnOptionsSelectListenerTx optionsSelectListener;
    public OnOptionsSelectChangeListenerTx optionsSelectChangeListener;
    /**
     * Stays 0 unless setLayoutRes is called; the value and its listener go straight to the picker
     * dialog.
     */
    public int layoutRes;
    public CustomListener customListener;
    /**
     * Default wheel text colours; the view passes the centre colour to each wheel it creates.
     */
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int textColorOut = Color.parseColor("#a8a8a8");

    public OptionsPickerBuilderTx(Context context, OnOptionsSelectListenerTx listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilderTx setOptionsSelectChangeListener(OnOptionsSelectChangeListenerTx listener) {
        this.optionsSelectChangeListener = listener;
        return this;
    }

    /**
     * A layout of one's own above the wheels (instead of the cancel / confirm bar); the listener
     * gets it to wire its views.
     */
    public OptionsPickerBuilderTx setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilderTx setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilderTx setTextColorOut(int color) {
        this.textColorOut = color;
        return this;
    }

    public OptionsPickerViewTx build() {
        return new OptionsPickerViewTx(this);
    }
}
