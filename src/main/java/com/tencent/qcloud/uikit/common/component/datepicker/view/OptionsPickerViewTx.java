/*
 * A dialog with one to three NumberPicker wheels. The second wheel's items are chosen by the first
 * wheel's index, and the third wheel's by the first two. setPicker builds the wheels, and each
 * scroll of wheel one or two refills the wheels that depend on it. Confirm calls returnData, which
 * reports the current indexes with a missing wheel reported as 0, and then dismisses.
 */
package com.tencent.qcloud.uikit.common.component.datepicker.view;

import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilderTx;

import java.util.List;

/**
 * An options picker dialog with up to three linked columns (the second column's items depend on
 * the first's selection, the third's on both). Confirm, or returnData(), tells the listener the
 * selected indexes.
 */
public class OptionsPickerViewTx<T> {

    private final OptionsPickerBuilderTx mBuilder;
    private final PickerDialog mPicker;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerViewTx(OptionsPickerBuilderTx builder) {
        mBuilder = builder;
        // The confirm and cancel colours and the text size 17 are fixed here rather than taken
        // from the builder.
        mPicker = new PickerDialog(builder.context, builder.layoutRes, builder.customListener,
                Color.parseColor("#057dff"), Color.parseColor("#057dff"), 17);
        // With a custom layout the dialog may have no submit view; confirming is then up to the
        // custom listener, for example through returnData().
        if (mPicker.submitView != null) {
            mPicker.submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        // Wheels from an earlier setPicker call are removed, so each call starts fresh.
        mPicker.wheels.removeAllViews();
        mWheel1 = newWheel();
        // A second or third wheel exists only when its list is non-null, so passing only options1
        // gives a single wheel.
        mWheel2 = options2 != null ? newWheel() : null;
        mWheel3 = options3 != null ? newWheel() : null;
        fill(mWheel1, options1);
        // Fills the dependent wheels for wheel one's current index.
        refreshLinked();
    }

    private NumberPicker newWheel() {
        NumberPicker wheel = mPicker.addWheel(mBuilder.context, null, mBuilder.textColorCenter);
        // NumberPicker.setTextColor exists only from Android 10, so older versions rely on the
        // colour given to addWheel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            wheel.setTextColor(mBuilder.textColorCenter);
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only wheels one and two have dependents; a third-wheel change just reports.
                if (picker == mWheel1 || picker == mWheel2) {
                    refreshLinked();
                }
                if (mBuilder.optionsSelectChangeListener != null) {
                    // Reported after the refill, so the indexes are those left after any clamping.
                    mBuilder.optionsSelectChangeListener.onOptionsSelectChanged(index(mWheel1), index(mWheel2), index(mWheel3));
                }
            }
        });
        return wheel;
    }

    private void refreshLinked() {
        int i1 = index(mWheel1);
        if (mWheel2 != null) {
            // Example: index 1 fills wheel two with options2.get(1). An index past the end gives
            // one blank item.
            fill(mWheel2, i1 < mOptions2.size() ? mOptions2.get(i1) : null);
        }
        if (mWheel3 != null) {
            int i2 = index(mWheel2);
            // The third list is picked by both indexes, e.g. indexes 1 and 0 take
            // options3.get(1).get(0). Any missing level gives a blank wheel.
            List<List<T>> third = i1 < mOptions3.size() ? mOptions3.get(i1) : null;
            fill(mWheel3, third != null && i2 < third.size() ? third.get(i2) : null);
        }
    }

    private static int index(NumberPicker wheel) {
        // An absent wheel counts as index 0, so the listeners always get three values.
        return wheel == null ? 0 : wheel.getValue();
    }

    private static <E> void fill(NumberPicker wheel, List<E> items) {
        int size = items == null ? 0 : items.size();
        // At least one slot, so an empty or null list still shows one blank entry at index 0.
        String[] values = new String[Math.max(1, size)];
        for (int i = 0; i < size; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        if (size == 0) {
            values[0] = "";
        }
        // Keeps the old selection but clamps it, e.g. value 4 with three new items becomes 2.
        int value = Math.min(wheel.getValue(), values.length - 1);
        // Displayed values are cleared before the range changes because NumberPicker rejects a
        // displayed array shorter than its range. The new array then matches the new range
        // exactly.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(value);
    }

    /** Tells the listener the current selection. */
    public void returnData() {
        if (mBuilder.optionsSelectListener != null) {
            // The dialog's root view is passed as the view argument.
            mBuilder.optionsSelectListener.onOptionsSelect(index(mWheel1), index(mWheel2), index(mWheel3), mPicker.root);
        }
    }

    /** A view of the picker's layout (the custom one included). */
    public View findViewById(int id) {
        // Finds views of a custom layout, for example to wire its buttons.
        return mPicker.root.findViewById(id);
    }

    public void show() {
        mPicker.dialog.show();
    }

    public void dismiss() {
        mPicker.dialog.dismiss();
    }
}
