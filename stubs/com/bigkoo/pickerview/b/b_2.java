// Stands in for Android-PickerView 4.1.x: builder.TimePickerBuilder under its obfuscated name "b.b_2",
// with the obfuscated listeners d.g / d.f / d.a_2. a(start, end) = setRangDate, a(date) = setDate,
// a(res, listener) = setLayoutRes, a(changeListener) = setTimeSelectChangeListener, a() = build().
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.d.a_2;
import com.bigkoo.pickerview.d.f;
import com.bigkoo.pickerview.d.g;
import com.bigkoo.pickerview.f.c;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class b_2 extends TimePickerBuilder {

    public b_2(Context context, final g listener) {
        super(context, listener == null ? null : new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.a(date, v);
            }
        });
    }

    public b_2 a(Calendar startDate, Calendar endDate) {
        setRangDate(startDate, endDate);
        return this;
    }

    public b_2 a(Calendar date) {
        setDate(date);
        return this;
    }

    @Override
    public b_2 c(boolean isCenterLabel) {
        super.c(isCenterLabel);
        return this;
    }

    @Override
    public b_2 i(int textSizeSp) {
        super.i(textSizeSp);
        return this;
    }

    @Override
    public b_2 l(int dividerColor) {
        super.l(dividerColor);
        return this;
    }

    public b_2 a(int res, final a_2 customListener) {
        setLayoutRes(res, customListener == null ? null : new CustomListener() {
            @Override
            public void customLayout(View v) {
                customListener.a(v);
            }
        });
        return this;
    }

    public b_2 a(final f listener) {
        setTimeSelectChangeListener(listener == null ? null : new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                listener.a(date);
            }
        });
        return this;
    }

    public c a() {
        return new c(context, timeSelectListener, timeSelectChangeListener, startDate, endDate, date,
                textSizeSp, dividerColor, layoutRes, customListener, decorView);
    }
}
