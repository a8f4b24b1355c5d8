// Stands in for Android-PickerView 4.1.x: listener.CustomListener under its obfuscated name "d.a_2";
// a(view) = customLayout(view).
package com.bigkoo.pickerview.d;

import android.view.View;

public interface a_2 {
    void a(View v);
}
