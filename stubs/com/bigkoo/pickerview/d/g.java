// Stands in for Android-PickerView 4.1.x: listener.OnTimeSelectListener under its obfuscated name "d.g";
// a(date, view) = onTimeSelect(date, view).
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g {
    void a(Date date, View v);
}
