// Stands in for Android-PickerView 4.1.x: listener.CustomListener, handed the picker's custom layout
// (setLayoutRes) once inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
