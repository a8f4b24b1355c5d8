/*
 * Callback that receives one int and one long value through onValue.
 */
package com.example.module_main.cores.fragment.findNew;

public interface IntLongCallback {
    void onValue(int gamaId, long count);
}
