/*
 * Has no fields, so only the type of an instance carries meaning.
 */
package com.example.module_commonlib.bean;

import java.io.Serializable;

public class StopRecordPlayEventBean implements Serializable{
}
