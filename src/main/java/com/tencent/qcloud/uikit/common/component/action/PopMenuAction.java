package com.tencent.qcloud.uikit.common.component.action;

/**
 * One entry of a pop-up menu.
 */
public class PopMenuAction {
}
