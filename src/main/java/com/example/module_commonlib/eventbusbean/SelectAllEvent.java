/*
 * Field-less marker type: the class itself is the whole signal.
 */
package com.example.module_commonlib.eventbusbean;

public class SelectAllEvent {
}
