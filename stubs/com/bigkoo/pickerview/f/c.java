// Stands in for Android-PickerView 4.1.x: view.TimePickerView under its obfuscated name "f.c";
// f() = returnData().
package com.bigkoo.pickerview.f;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class c extends TimePickerView {

    public c(Context context, OnTimeSelectListener timeSelectListener,
             OnTimeSelectChangeListener timeSelectChangeListener, Calendar start, Calendar end,
             Calendar date, int textSizeSp, int dividerColor, int layoutRes,
             CustomListener customListener, ViewGroup decorView) {
        super(context, timeSelectListener, timeSelectChangeListener, start, end, date, textSizeSp, dividerColor,
                layoutRes, customListener, decorView);
    }

    public void f() {
        returnData();
    }
}
