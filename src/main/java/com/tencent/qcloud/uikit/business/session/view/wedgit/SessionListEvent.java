package com.tencent.qcloud.uikit.business.session.view.wedgit;

/**
 * Event callback of a session list (set through ISessionPanel.setSessionListEvent).
 */
public interface SessionListEvent {
}
