package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of wx/order/detail. No caller sets any value yet.
 */
public class OrderDetailRequest implements Serializable {
}
