// Stands in for Android-PickerView 4.1.x: listener.OnTimeSelectChangeListener, given the date each time
// a wheel of the time picker settles.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
