package com.tencent.qcloud.uikit.api.session;

import com.tencent.qcloud.uikit.business.session.view.DynamicSessionIconView;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionListEvent;
import com.tencent.qcloud.uikit.common.component.action.PopMenuAction;

import java.util.List;

/**
 * A view that lists the sessions.
 */
public interface ISessionPanel {

    /** Loads the sessions with the default adapter. */
    void initDefault();

    void setSessionAdapter(ISessionAdapter adapter);

    void setSessionClick(SessionClickListener sessionClickListener);

    void setSessionListEvent(SessionListEvent listEvent);

    /** Actions of the panel's "more" menu; isClearOld true replaces the old ones, false adds to them. */
    void setMorePopActions(List<PopMenuAction> actions, boolean isClearOld);

    /** Actions of a session's long-press menu; isClearOld true replaces the old ones, false adds to them. */
    void setSessionPopActions(List<PopMenuAction> actions, boolean isClearOld);

    void setSessionIconInvoke(DynamicSessionIconView dynamicSessionIconView);

    void refresh();
}
