// Stands in for Android-PickerView 4.1.x: listener.OnTimeSelectChangeListener under its obfuscated name
// "d.f"; a(date) = onTimeSelectChanged(date).
package com.bigkoo.pickerview.d;

import java.util.Date;

public interface f {
    void a(Date date);
}
