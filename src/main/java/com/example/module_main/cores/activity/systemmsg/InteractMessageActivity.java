/*
 * Shows a paged list of interaction notices. On start and on pull-to-refresh the activity asks the
 * presenter for the newest page, and on load-more it asks for the next page, sending RecvID -2 and
 * a timestamp each time. Each returned bean carries a JSON string in msg, which is parsed into
 * SystemMsgJsonBean; that bean's content is parsed again into InteractMsgBean, and beans that fail
 * either step are dropped. The messages list feeds the adapter, and lastTimestamp, taken from the
 * last kept item's send time, is the cursor for the next load-more.
 */
package com.example.module_main.cores.activity.systemmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.response.InteractMsgBean;
import com.example.module_commonlib.bean.response.SystemMsgBean;
import com.example.module_commonlib.bean.response.SystemMsgJsonBean;
import com.example.module_commonlib.eventbusbean.SessionRefreshEvent;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.InteractMessageAdapter;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 界面: 互动消息
 * Module: 系统消息页面
 */
public class InteractMessageActivity extends BaseMvpActivity<InteractMessagePresenter>
        implements InteractMessageContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.system_chat_panel)
    C2CChatPanel systemChatPanel;

    /**
     * Backs the adapter: showMessages clears and refills it, showMoreMessages appends to it, and
     * the item click handler reads from it by adapter position.
     */
    private List<InteractMsgBean> messages = new ArrayList<>();
    private InteractMessageAdapter messageAdapter;
    /**
     * Send time of the last kept message, stored as a string. It stays null until a page with at
     * least one kept item arrives, and loadMoreMessages sends it as the timestamp param.
     */
    private String lastTimestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_message);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Launches the screen with no extras; everything it shows comes from the presenter requests.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InteractMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected InteractMessagePresenter createPresenter() {
        return new InteractMessagePresenter(this);
    }

    private void initViews() {
        tvTitle.setText("互动消息");
        systemChatPanel.initDefault();
        // The base chat id "-2" is the same value used as RecvID in both requests and in the
        // SessionRefreshEvent posted on exit.
        systemChatPanel.setBaseChatId("-2");
        CommonUtils.setVerticalLinearLayout(activity, rlList);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more continues from lastTimestamp, while refresh restarts from the current time and
        // replaces the whole list.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreMessages(lastTimestamp);
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadLatestMessages();
            }
        });
        EventTracker.onEvent(activity,"click_interact_notice");
        // Fetches the first page through the same path as pull-to-refresh, so showMessages is the
        // method that first builds the adapter.
        loadLatestMessages();
    }

    /**
     * Sends the current time in milliseconds as a long; the presenter answers through
     * showMessages.
     */
    private void loadLatestMessages() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("RecvID", -2);
        params.put("timestamp", System.currentTimeMillis());
        presenter.requestLatest(params);
    }

    /**
     * Sends the cursor as a string rather than the long used by loadLatestMessages; the presenter
     * answers through showMoreMessages.
     */
    private void loadMoreMessages(String timestamp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("RecvID", -2);
        params.put("timestamp", timestamp);
        presenter.requestMore(params);
    }

    @Override
    public void showMessages(List<SystemMsgBean.MessageBean> beans) {
        // Ends the refresh spinner, then rebuilds messages from scratch so that a refresh never
        // duplicates earlier items.
        refreshLayout.finishRefresh();
        messages.clear();

        List<SystemMsgBean.MessageBean> newList = new ArrayList<>();

        // First pass: attach the parsed outer JSON to each bean. A bean whose msg fails to parse
        // keeps a null MsgJsonBean and is filtered out in the next loop.
        for (SystemMsgBean.MessageBean msgBean : beans) {
            SystemMsgJsonBean jsonBean = parseSystemMsg(msgBean.getMsg());
            msgBean.setMsgJsonBean(jsonBean);
            newList.add(msgBean);
        }

        // Second pass: keep only beans whose outer JSON parsed and whose content parses as
        // InteractMsgBean. For example, 5 beans where one has bad msg and one has bad content give
        // 3 items.
        for (SystemMsgBean.MessageBean msgBean : newList) {
            if (msgBean.getMsgJsonBean() == null) continue;
            InteractMsgBean baseMsg = parseInteractMsg(msgBean.getMsgJsonBean().getContent());
            if (baseMsg == null) continue;
            messages.add(baseMsg);
        }

        // A new adapter is built on every full load. The empty view with the empty_hd image
        // appears when messages ends up empty.
        messageAdapter = new InteractMessageAdapter(messages);
        rlList.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(new EmptyView(activity, R.mipmap.empty_hd));

        // For example, a last item with send time 12345 sets lastTimestamp to "12345". On an empty
        // result the previous cursor is kept.
        if (CollectionUtils.isNotEmpty(messages)) {
            lastTimestamp = messages.get(messages.size() - 1).getSendTime() + "";
        }

        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EventTracker.onEvent(activity,"click_interact_notice_head");
                // getUserId is parsed with Long.parseLong, so a non-numeric id throws
                // NumberFormatException here.
                startActivity(PersonnalInfoActivity.newIntent(activity, Long.parseLong(messages.get(position).getUserId()), "房间管理页面"));
            }
        });

    }

    @Override
    public void showMoreMessages(List<SystemMsgBean.MessageBean> moreMsg) {
        // A page that ListUtils.isEmpty reports empty ends paging: the spinner stops and load-more
        // is marked as having no more data.
        if (!ListUtils.isEmpty(moreMsg)) {

            List<SystemMsgBean.MessageBean> newList = new ArrayList<>();

            for (SystemMsgBean.MessageBean msgBean : moreMsg) {
                SystemMsgJsonBean jsonBean = parseSystemMsg(msgBean.getMsg());
                msgBean.setMsgJsonBean(jsonBean);
                newList.add(msgBean);
            }

            // Records where the appended range starts so that only the new rows are notified. For
            // example, 20 existing items plus 8 kept new ones notifies positions 20 to 27.
            int oldPosition = messages.size();

            for (SystemMsgBean.MessageBean msgBean : newList) {
                if (msgBean.getMsgJsonBean() == null) continue;
                InteractMsgBean baseMsg = parseInteractMsg(msgBean.getMsgJsonBean().getContent());
                if (baseMsg == null) continue;
                messages.add(baseMsg);
            }

            // If every new bean failed to parse, the inserted count is zero and the cursor below
            // is left unchanged.
            messageAdapter.notifyItemRangeInserted(oldPosition, messages.size() - oldPosition);
            refreshLayout.finishLoadMore();

            if (messages.size() > oldPosition) {
                lastTimestamp = messages.get(messages.size() - 1).getSendTime() + "";
            }
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The back arrow and system back both post a refresh event with id "-2" before closing the
     * screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        EventBus.getDefault().post(new SessionRefreshEvent("-2"));
        finish();
    }

    /**
     * Any exception from Gson is logged and turned into null, which the caller treats as a message
     * to skip.
     */
    private SystemMsgJsonBean parseSystemMsg(String msg) {
        SystemMsgJsonBean jsonBean = null;
        try {
            jsonBean = new Gson().fromJson(msg, SystemMsgJsonBean.class);
        } catch (Exception e) {
            Logger.d("SystemMsgAdapter", e);
        }

        return jsonBean;
    }

    /**
     * Parses the inner content the same way; a null result leaves the item out of messages.
     */
    private InteractMsgBean parseInteractMsg(String content) {
        InteractMsgBean jsonBean = null;

        try {
            jsonBean = new Gson().fromJson(content, InteractMsgBean.class);
        } catch (Exception e) {
            Logger.d("SystemMsgAdapter", e);
        }

        return jsonBean;
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new SessionRefreshEvent("-2"));
        super.onBackPressed();
    }
}
