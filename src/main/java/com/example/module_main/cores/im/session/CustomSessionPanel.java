/*
 * Shows the chat session list as a vertical RecyclerView and wires user actions on it to a
 * SessionPresenter. Construction inflates the panel and sets the layout manager. setPresenter must
 * come before initDefault, which builds the IMCustomSessionAdapter once, hooks up row taps,
 * swipe-to-delete and the delete button, and asks the presenter to load sessions. setDataProvider
 * feeds a new list into the adapter. A session whose peer is "111000" cannot be deleted by either
 * gesture, and the static click listener is shared by every panel instance.
 */
package com.example.module_main.cores.im.session;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.example.module_commonlib.Utils.EventTracker;
import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.api.session.ISessionAdapter;
import com.tencent.qcloud.uikit.api.session.ISessionPanel;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.DynamicSessionIconView;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionListEvent;
import com.tencent.qcloud.uikit.common.component.action.PopMenuAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表面板
 */
public class CustomSessionPanel extends RelativeLayout implements ISessionPanel {
    private SessionPresenter presenter;
    private IMCustomSessionAdapter adapter;
    private List<PopMenuAction> morePopActions = new ArrayList<>();
    private List<PopMenuAction> sessionPopActions = new ArrayList<>();
    // 点击Item事件
    public static SessionClickListener sessionClickListener;
    // 会话列表，供adapter绑定使用
    public RecyclerView sessionList;
    private DynamicSessionIconView sessionIconView;
    private SessionListEvent sessionListEvent; //会话列表事件回调
    public CustomSessionPanel(Context context) {
        super(context);
        initView();
    }

    public CustomSessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomSessionPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Every constructor ends here, so sessionList exists before any setter or initDefault; the
     * adapter itself is not created until initDefault.
     */
    private void initView() {
        inflate(getContext(), R.layout.session_panel, this);
        sessionList = findViewById(R.id.session_list);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager  = new WrapContentLinearLayoutManager(getContext());
        wrapContentLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        sessionList.setLayoutManager(wrapContentLinearLayoutManager );
    }

    /**
     * 更新数据源
     */
    public void setDataProvider(List<SessionInfo> dataSource) {
       // Before initDefault has created the adapter, the new list is dropped rather than kept for
       // later.
       if (adapter != null) {
            adapter.setSessions(dataSource);
        }
    }

    @Override
    public void setMorePopActions(List<PopMenuAction> actions, boolean isClearOld) {
        // Appending copies the actions into the current list; replacing stores the caller's list
        // itself, so later appends also go into that list.
        if (!isClearOld) {
            morePopActions.addAll(actions);
        } else {
            morePopActions = actions;
        }
    }

    @Override
    public void setSessionPopActions(List<PopMenuAction> actions, boolean isClearOld) {
        if (!isClearOld) {
            sessionPopActions.addAll(actions);
        } else {
            sessionPopActions = actions;
        }
    }

    @Override
    public void setSessionListEvent(SessionListEvent listEvent) {
        this.sessionListEvent = listEvent;
    }

    public void setPresenter(SessionPresenter presenter) {
        this.presenter = presenter;
    }
    public IMCustomSessionAdapter getImCustomSessionAdapter() {
        return adapter;
    }

    @Override
    public void setSessionAdapter(ISessionAdapter adapter) {

    }

    @Override
    public void setSessionClick(SessionClickListener sessionClickListener) {
        // Static assignment: the latest call from any panel replaces the listener for all panels.
        CustomSessionPanel.sessionClickListener = sessionClickListener;
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSessionIconInvoke(DynamicSessionIconView dynamicSessionIconView) {
        sessionIconView = dynamicSessionIconView;
    }
    /**
     * 供适配器调用分发点击事件
     */
    public void dispatchSessionClick(SessionInfo session) {
        if (sessionClickListener != null) {
            sessionClickListener.onSessionClick(session);
        }
    }
    public DynamicSessionIconView getInfoView (){
        return sessionIconView;
    }
    /**
     * 初始化默认配置
     */
    @Override
    public void initDefault() {
        // Guarded so repeated calls keep the first adapter and its listeners; each call still ends
        // in a reload.
        if (adapter == null) {
            adapter = new IMCustomSessionAdapter();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With no listener set, row taps do nothing.
                    if (sessionClickListener != null) {
                        sessionClickListener.onSessionClick(CustomSessionPanel.this.adapter.getSessionAt(position));
                    }
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button that bindItem registers for child clicks is handled;
                // other child ids fall through.
                if (view.getId() == com.example.module_main.R.id.item_right3) {
                    EventTracker.onEvent(getContext(),"点击左滑聊天的删除");
                    SessionInfo sessionAt = CustomSessionPanel.this.adapter.getSessionAt(position);
                    // Constant-first equals keeps a null peer from throwing and treats it as
                    // deletable.
                    if("111000".equals(sessionAt.getPeer())){
                        ToastUtils.showLong("不可删除客服");
                    }else {
                        if (presenter != null) {
                            // Deletion goes to the presenter first, then the list is reloaded from
                            // it; without a presenter neither step does anything.
                            presenter.deleteSession(position,  CustomSessionPanel.this.adapter.getSessionAt(position));
                        }
                        loadSessions();
                    }
                }
                }
            });

            // The helper drives swipe gestures from the adapter's callback and must be attached
            // before swipes can reach the adapter.
            ItemDragAndSwipeCallback swipeCallback = new ItemDragAndSwipeCallback(adapter);
            ItemTouchHelper itemDragAndSwipeCallbackHelper = new ItemTouchHelper(swipeCallback);
            itemDragAndSwipeCallbackHelper.attachToRecyclerView(sessionList);
           // Allows swiping only toward the start edge, for example right to left in a
           // left-to-right layout.
           swipeCallback.setSwipeMoveFlags(ItemTouchHelper.START);

            adapter.setSwipeFilter(new IMCustomSessionAdapter.SwipeFilter() {
                @Override
                public boolean allowSwipe(RecyclerView.ViewHolder viewHolder) {
                    // Resolves the swiped row back to its session, so the same peer check as the
                    // delete button applies here.
                    int position = adapter.getViewHolderPosition(viewHolder);
                    SessionInfo sessionAt = adapter.getSessionAt(position);

                    if("111000".equals(sessionAt.getPeer())){
                        ToastUtils.showLong("不可删除客服");
                        return false;
                    }else {
                        return true;
                    }
                }
            });
            // Enables swiping on the adapter; the filter set above is consulted in the adapter's
            // onItemSwiped before the base handling.
            adapter.enableSwipeItem();
            adapter.setOnItemSwipeListener(new OnItemSwipeListener() {
                @Override
                public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                }

                @Override
                public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                }

                @Override
                public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                    // Only swipes the filter allowed get here, since a vetoed swipe never reaches
                    // the base handling; the session is deleted through the presenter and the list
                    // is reloaded.
                    if (presenter != null) {
                        presenter.deleteSession(pos,  adapter.getSessionAt(pos));
                    }

                    loadSessions();
                }

                @Override
                public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder,
                                              float dX, float dY, boolean isCurrentlyActive) {
                }
            });
            // Setting the adapter last means the RecyclerView only sees it once all listeners and
            // the swipe filter are in place.
            sessionList.setAdapter(adapter);
        }

        loadSessions();
    }

    /**
     * 加载会话列表
     */
    public void loadSessions() {
        // Without a presenter, loading is skipped silently, so setPresenter must be called before
        // initDefault for the first load to happen.
        if (presenter == null) {
            return;
        }
        presenter.loadSessions();
    }

    /**
     * 获取会话列表数据
     */
    public List<SessionInfo> getDataProvider() {
        // Returns the adapter's own backing list, not a copy, so changes to it alter what the
        // adapter shows; returns null before initDefault.
        if (adapter != null) {
            return adapter.getSessions();
        }
        return null;
    }
}
