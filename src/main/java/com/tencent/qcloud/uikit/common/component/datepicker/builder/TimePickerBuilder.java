/*
 * Collects the settings for a TimePickerView in public fields that the view reads when build()
 * creates it. Setters return this for chaining, and each build() call makes a new view from the
 * current values.
 */
package com.tencent.qcloud.uikit.common.component.datepicker.builder;

import android.content.Context;
import android.graphics.Color;

import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnTimeSelectListener;
import com.tencent.qcloud.uikit.common.component.datepicker.view.TimePickerView;

import java.util.Calendar;

/**
 * Settings of a time picker: which of year, month, day, hour, minute, second show (setType),
 * their labels, colours, sizes, the range and the first date; build() makes the picker.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    /**
     * Six flags in the order year, month, day, hour, minute, second; by default only year, month
     * and day are on.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Labels use the same six-slot order as the type flags.
     */
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    public int submitColor = Color.parseColor("#057dff");
    public int cancelColor = Color.parseColor("#057dff");
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int textColorOut = Color.parseColor("#a8a8a8");
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int subCalSize = 17;
    /**
     * The range ends and the first date stay null until setRangDate or setDate is called.
     */
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // The caller's array is kept as given, not copied here.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // All six labels are replaced at once, in the same order as the type flags.
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        this.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** Size of the cancel and confirm texts. */
    public TimePickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both ends are stored together; neither is checked here against the other or against
        // date.
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
