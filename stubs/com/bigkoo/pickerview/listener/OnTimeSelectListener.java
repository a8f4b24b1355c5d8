// Stands in for Android-PickerView 4.1.x: listener.OnTimeSelectListener, given the picked date when the
// picker's confirm is pressed (returnData).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
