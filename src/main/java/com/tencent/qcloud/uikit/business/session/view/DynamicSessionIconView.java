package com.tencent.qcloud.uikit.business.session.view;

/**
 * Supplies a custom icon for session rows (set through ISessionPanel.setSessionIconInvoke).
 */
public abstract class DynamicSessionIconView {
}
