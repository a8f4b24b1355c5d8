// Stands in for Android-PickerView 4.1.x: adapter.ArrayWheelAdapter under its obfuscated name "a.a_2".
package com.bigkoo.pickerview.a;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

public class a_2<T> extends ArrayWheelAdapter<T> {

    public a_2(List<T> items) {
        super(items);
    }
}
