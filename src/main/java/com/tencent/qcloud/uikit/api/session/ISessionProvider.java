package com.tencent.qcloud.uikit.api.session;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

import java.util.List;

/**
 * Holds the sessions a session list shows.
 */
public interface ISessionProvider {

    List<SessionInfo> getDataSource();
}
