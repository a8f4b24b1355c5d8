package com.tencent.qcloud.uikit.business.session.view.wedgit;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

/**
 * Called when a session row is clicked.
 */
public interface SessionClickListener {

    void onSessionClick(SessionInfo session);
}
