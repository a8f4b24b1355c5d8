/*
 * A vertical layout holding one full-size ListView that shows the session list. initDefault
 * installs the default adapter when none is set, then asks SessionManager to load sessions. The
 * loaded provider is passed to the adapter. Row clicks are resolved through the adapter and sent
 * to the click listener.
 */
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qcloud.uikit.api.session.ISessionAdapter;
import com.tencent.qcloud.uikit.api.session.ISessionPanel;
import com.tencent.qcloud.uikit.api.session.ISessionProvider;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.view.wedgit.CustomSessionAdapter;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionListEvent;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.component.action.PopMenuAction;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The UI kit's session list: a list view fed by SessionManager, CustomSessionAdapter by default.
 */
public class SessionPanel extends LinearLayout implements ISessionPanel {

    private final ListView mSessionList;
    private ISessionAdapter mAdapter;
    private SessionClickListener mSessionClickListener;
    private SessionListEvent mSessionListEvent;
    private DynamicSessionIconView mSessionIconView;
    private List<PopMenuAction> mMorePopActions = new ArrayList<>();
    private List<PopMenuAction> mSessionPopActions = new ArrayList<>();

    public SessionPanel(Context context) {
        this(context, null);
    }

    public SessionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SessionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mSessionList = new ListView(context);
        // The list view fills the panel in both directions and is the panel's only child.
        addView(mSessionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSessionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks before a listener or adapter is set are dropped. The adapter maps the
                // list position to its session.
                if (mSessionClickListener != null && mAdapter != null) {
                    mSessionClickListener.onSessionClick(mAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void initDefault() {
        // An adapter set before this call is kept, so a custom adapter must be installed first to
        // replace CustomSessionAdapter.
        if (mAdapter == null) {
            setSessionAdapter(new CustomSessionAdapter(this));
        }
        // SessionManager calls onSuccess at once with its provider. It also keeps this callback
        // and calls it again when new messages rebuild the list, so the adapter is fed again each
        // time.
        SessionManager.getInstance().loadSession(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only a provider is accepted, and only while an adapter exists; other data is
                // ignored.
                if (data instanceof ISessionProvider && mAdapter != null) {
                    mAdapter.setDataProvider((ISessionProvider) data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Shows a long toast saying that messages failed to load.
                UIUtils.toastLongMessage("加载消息失败");
            }
        });
    }

    @Override
    public void setSessionAdapter(ISessionAdapter adapter) {
        mAdapter = adapter;
        // The same object becomes the ListView's adapter, so it must also serve as the list's
        // adapter.
        mSessionList.setAdapter(adapter);
    }

    @Override
    public void setSessionClick(SessionClickListener sessionClickListener) {
        mSessionClickListener = sessionClickListener;
    }

    @Override
    public void setSessionListEvent(SessionListEvent listEvent) {
        mSessionListEvent = listEvent;
    }

    @Override
    public void setMorePopActions(List<PopMenuAction> actions, boolean isClearOld) {
        if (!isClearOld) {
            mMorePopActions.addAll(actions);
        } else {
            // With isClearOld the given list itself becomes the field, so a later append without
            // clearing adds to the caller's list.
            mMorePopActions = actions;
        }
    }

    @Override
    public void setSessionPopActions(List<PopMenuAction> actions, boolean isClearOld) {
        if (!isClearOld) {
            mSessionPopActions.addAll(actions);
        } else {
            // Same rule as for the more actions: clearing adopts the caller's list object.
            mSessionPopActions = actions;
        }
    }

    @Override
    public void setSessionIconInvoke(DynamicSessionIconView dynamicSessionIconView) {
        mSessionIconView = dynamicSessionIconView;
    }

    @Override
    public void refresh() {
        if (mAdapter != null) {
            // Only redraws what the adapter already holds; sessions are not reloaded.
            mAdapter.notifyDataSetChanged();
        }
    }
}
