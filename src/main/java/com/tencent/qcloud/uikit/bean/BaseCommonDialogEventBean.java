/*
 * Stateless class with only a no-argument constructor and no fields.
 */
package com.tencent.qcloud.uikit.bean;

public class BaseCommonDialogEventBean {


    public BaseCommonDialogEventBean() {
    }

}
