// Stands in for Android-PickerView 4.1.x: view.TimePickerView, a year / month / day picker made of three
// WheelViews, shown over the activity (or inside the decor view given) until dismissed. With a custom
// layout the wheels go into its view named "timepicker" (or below the layout when it has none); without
// one it has its own cancel / confirm bar. Confirm (returnData) hands the date to the OnTimeSelectListener.
// f() keeps its obfuscated name, its real name being uncertain: here it calls returnData(), as the old
// notes read it; the library's obfuscation order points rather to dismiss().
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private final OnTimeSelectChangeListener timeSelectChangeListener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener,
                          OnTimeSelectChangeListener timeSelectChangeListener, Calendar start, Calendar end,
                          Calendar date, int textSizeSp, int dividerColor, int layoutRes,
                          CustomListener customListener, ViewGroup decorView) {
        this.context = context;
        this.timeSelectListener = timeSelectListener;
        this.timeSelectChangeListener = timeSelectChangeListener;
        this.start = start != null ? (Calendar) start.clone() : yearStart(1900);
        this.end = end != null ? (Calendar) end.clone() : yearEnd(2100);
        // A null date means now in this stub, and clampSelected then moves a date outside the
        // range to the nearer end. In the library, with both ends set, a null or outside date
        // becomes the start date, so a date after the end lands on the start there.
        this.selected = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        this.decorView = decorView;
        clampSelected();

        rootView = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, contentParams);
        // Here the dimming and the tap-outside dismissal happen only when no decor view is given,
        // while the library applies both whether or not one is given.
        if (decorView == null) {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // Only year, month and day wheels are built here, while the library also has hour, minute
        // and second wheels chosen with setType.
        yearWheel = newWheel(textSizeSp, dividerColor, "年");
        monthWheel = newWheel(textSizeSp, dividerColor, "月");
        dayWheel = newWheel(textSizeSp, dividerColor, "日");
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(dayWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = holderId == 0 ? null : custom.findViewById(holderId);
            if (holder instanceof ViewGroup) {
                ((ViewGroup) holder).addView(wheels, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                content.addView(wheels);
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            content.addView(defaultTopBar());
            content.addView(wheels);
        }
        fillWheels();
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    private static Calendar yearEnd(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, Calendar.DECEMBER, 31);
        return c;
    }

    private WheelView newWheel(int textSizeSp, int dividerColor, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(textSizeSp);
        wheel.setDividerColor(dividerColor);
        wheel.setLabel(label);
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                readWheels();
                if (timeSelectChangeListener != null) {
                    timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            }
        });
        return wheel;
    }

    private View defaultTopBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return bar;
    }

    // ---- wheels <-> date ----

    private void clampSelected() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private int minMonth(int year) {
        return year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
    }

    private int maxMonth(int year) {
        return year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
    }

    private int minDay(int year, int month) {
        return year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int maxDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days;
    }

    private static ArrayWheelAdapter<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            values.add(v);
        }
        return new ArrayWheelAdapter<>(values);
    }

    /** Puts the ranges and the selected date on the wheels. */
    private void fillWheels() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        int day = selected.get(Calendar.DAY_OF_MONTH);
        int startYear = start.get(Calendar.YEAR);
        yearWheel.setAdapter(range(startYear, end.get(Calendar.YEAR)));
        yearWheel.setCurrentItem(year - startYear);
        monthWheel.setAdapter(range(minMonth(year) + 1, maxMonth(year) + 1));
        monthWheel.setCurrentItem(month - minMonth(year));
        dayWheel.setAdapter(range(minDay(year, month), maxDay(year, month)));
        dayWheel.setCurrentItem(day - minDay(year, month));
    }

    /** Reads the wheels into the selected date, keeping month and day within the range. */
    private void readWheels() {
        int year = start.get(Calendar.YEAR) + yearWheel.getCurrentItem();
        int month = Math.min(Math.max(minMonth(year) + monthWheel.getCurrentItem(), minMonth(year)), maxMonth(year));
        Object dayItem = dayWheel.getAdapter().getItem(dayWheel.getCurrentItem());
        int day = dayItem == null ? 1 : (Integer) dayItem;
        day = Math.min(Math.max(day, minDay(year, month)), maxDay(year, month));
        selected.set(year, month, day);
        fillWheels();
    }

    public Date getDate() {
        return selected.getTime();
    }

    // ---- showing ----

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getDate(), null);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = decorView;
        if (parent == null && context instanceof Activity) {
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        if (parent != null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void f() {
        returnData();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
