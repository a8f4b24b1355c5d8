/*
 * An empty serializable type that declares no fields or methods of its own.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class ImHeadBean implements Serializable {
}
