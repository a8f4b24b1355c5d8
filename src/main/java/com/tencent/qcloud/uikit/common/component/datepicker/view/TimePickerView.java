/*
 * Keeps one Calendar, mSelected, as the chosen time and shows a wheel for each field from year to
 * second whose type flag is set. Each wheel change writes its field into mSelected, clamps it into
 * the start-end range and then rebuilds every wheel's range and value, so the wheels always follow
 * the selection. Confirm hands mSelected's time to the listener and dismisses the dialog.
 */
package com.tencent.qcloud.uikit.common.component.datepicker.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.tencent.qcloud.uikit.common.component.datepicker.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A time picker dialog: one wheel for each field the builder's type shows, kept within its range;
 * confirm tells the listener the chosen time.
 */
public class TimePickerView {

    /**
     * Calendar fields by wheel index; mWheels and builder.type use the same order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mBuilder;
    private final PickerDialog mPicker;
    /**
     * A slot stays null when its field's wheel is hidden.
     */
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        // The clones keep wheel edits from changing the builder's own Calendars; without a start
        // or end, the range runs a hundred years either side of now.
        mStart = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearsFromNow(-100);
        mEnd = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearsFromNow(100);
        mSelected = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        clampSelected();
        mPicker = new PickerDialog(context, 0, null, builder.submitColor, builder.cancelColor, builder.subCalSize);
        for (int i = 0; i < 6; i++) {
            if (builder.type != null && i < builder.type.length && builder.type[i]) {
                final int index = i;
                NumberPicker wheel = mPicker.addWheel(context, builder.labels[i], builder.textColorCenter);
                styleWheel(wheel);
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        int day = mSelected.get(Calendar.DAY_OF_MONTH);
                        // For year or month changes, the day drops to 1 first so a lenient
                        // Calendar cannot roll over. From January 31, choosing February (wheel
                        // value 2, field value 1) gives February 1, and the saved day 31 is then
                        // capped to 28 in a non-leap year instead of landing in March.
                        if (index < 2) {
                            mSelected.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        // The month wheel shows 1 to 12 while Calendar.MONTH counts from 0, hence
                        // the minus one.
                        mSelected.set(FIELDS[index], index == 1 ? newVal - 1 : newVal);
                        if (index < 2) {
                            mSelected.set(Calendar.DAY_OF_MONTH,
                                    Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        }
                        clampSelected();
                        refreshWheels();
                    }
                });
                mWheels[i] = wheel;
            }
        }
        refreshWheels();
        // submitView exists here because the dialog was built without a custom layout.
        mPicker.submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.timeSelectListener != null) {
                    mBuilder.timeSelectListener.onTimeSelect(mSelected.getTime(), v);
                }
                mPicker.dialog.dismiss();
            }
        });
    }

    private static Calendar yearsFromNow(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    private void styleWheel(NumberPicker wheel) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            wheel.setTextColor(mBuilder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize,
                    wheel.getResources().getDisplayMetrics()));
        }
    }

    private void clampSelected() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** Sets each wheel's range from the range and the fields chosen before it. */
    private void refreshWheels() {
        // A field's lower bound comes from mStart only while every earlier field equals mStart's,
        // and likewise the upper bound from mEnd. With start 2020-05-10 and selection 2020-05-20,
        // the year minimum is 2020, the month wheel minimum is 5 and the day minimum is 10.
        // Because 20 differs from 10, the hour falls back to its actual minimum of 0.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = mSelected.getActualMinimum(field);
            int max = mSelected.getActualMaximum(field);
            if (atStart) {
                min = mStart.get(field);
            }
            if (atEnd) {
                max = mEnd.get(field);
            }
            int value = mSelected.get(field);
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
            NumberPicker wheel = mWheels[i];
            if (wheel != null) {
                int offset = i == 1 ? 1 : 0;
                // Widening to 0 through the new max first means each following setter moves
                // between ranges whose min does not exceed their max.
                wheel.setMinValue(0);
                wheel.setMaxValue(Math.max(0, max + offset));
                wheel.setMinValue(min + offset);
                wheel.setMaxValue(max + offset);
                wheel.setValue(value + offset);
            }
        }
    }

    public void show() {
        mPicker.dialog.show();
    }

    public void dismiss() {
        mPicker.dialog.dismiss();
    }
}
