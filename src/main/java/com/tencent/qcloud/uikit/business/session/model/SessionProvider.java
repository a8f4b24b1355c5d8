/*
 * Holds the session list that SessionManager builds and hands the current list to an attached
 * adapter each time it is replaced.
 */
package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.qcloud.uikit.api.session.ISessionAdapter;
import com.tencent.qcloud.uikit.api.session.ISessionProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded sessions; the attached adapter is refreshed whenever they change.
 */
public class SessionProvider implements ISessionProvider {

    /**
     * The same list object is kept for the provider's whole life, so getDataSource always returns
     * one instance whose contents are swapped.
     */
    private final List<SessionInfo> mDataSource = new ArrayList<>();
    private ISessionAdapter mAdapter;

    @Override
    public List<SessionInfo> getDataSource() {
        return mDataSource;
    }

    /**
     * Clears and refills the list from the argument; null leaves it empty. The attached adapter is
     * then given this provider again so it redraws.
     */
    public void setDataSource(List<SessionInfo> sessions) {
        mDataSource.clear();
        if (sessions != null) {
            mDataSource.addAll(sessions);
        }
        if (mAdapter != null) {
            mAdapter.setDataProvider(this);
        }
    }

    public void attachAdapter(ISessionAdapter adapter) {
        mAdapter = adapter;
    }
}
