// Stands in for Android-PickerView 4.1.x: builder.TimePickerBuilder, collecting a TimePickerView's range,
// start date, text size, divider colour, custom layout and listeners; build() makes the picker.
// Two setters keep their obfuscated names, their real names being uncertain: c(boolean) (read as
// isCenterLabel in the old notes; the library's obfuscation order points to setOutSideCancelable) and
// l(color) (read as setDividerColor; the order points to setOutSideColor). Here they set the centre
// label flag and the divider colour.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    protected final Context context;
    protected final OnTimeSelectListener timeSelectListener;
    protected OnTimeSelectChangeListener timeSelectChangeListener;
    protected Calendar startDate;
    protected Calendar endDate;
    protected Calendar date;
    protected boolean centerLabel = true;
    protected int textSizeSp = 18;
    protected int dividerColor = 0xFFD5D5D5;
    protected int layoutRes;
    protected CustomListener customListener;
    protected ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** Whether the units (年 月 日) are shown; the stand-in always shows them after each item. */
    public TimePickerBuilder c(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        return this;
    }

    public TimePickerBuilder l(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, timeSelectListener, timeSelectChangeListener, startDate, endDate, date,
                textSizeSp, dividerColor, layoutRes, customListener, decorView);
    }
}
