package com.tencent.qcloud.uikit.api.session;

import android.widget.BaseAdapter;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

/**
 * A session list adapter: it takes its rows from an ISessionProvider.
 */
public abstract class ISessionAdapter extends BaseAdapter {

    /**
     * Binds the adapter to the provider's sessions.
     */
    public abstract void setDataProvider(ISessionProvider provider);

    @Override
    public abstract SessionInfo getItem(int position);
}
