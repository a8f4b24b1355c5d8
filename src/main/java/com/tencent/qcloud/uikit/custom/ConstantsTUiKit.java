/*
 * Holds three distinct compile-time string constants, each value beginning with the prefix "xh_".
 */
package com.tencent.qcloud.uikit.custom;

public class ConstantsTUiKit {
    public static final String MAS_TYPE_CUSTOM_SKILL = "xh_skill";
    public static final String MAS_TYPE_CUSTOM_REMINDER = "xh_reminder";
    public static final String MAS_TYPE_CUSTOM_ORDER = "xh_order";
}
