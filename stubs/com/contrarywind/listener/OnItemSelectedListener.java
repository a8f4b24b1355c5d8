// Stands in for wheelview 4.x: listener.OnItemSelectedListener, told the index a WheelView settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
