/*
 * Shows a paged list of announcement messages. onCreate binds the views and asks the presenter for
 * the first page with an empty timestamp, and each pull-up load asks for the next page using the
 * send time of the last message received. The presenter answers through showAnnouncements, which
 * replaces the list, or through appendAnnouncements, which adds to it. Both pass the batch through
 * prepareMessages, which sets each item type and records lastSendTime. Leaving by the back arrow
 * or the back key stores "0" under "annouce_read" and posts an "announ_no_read" event before the
 * screen closes.
 */
package com.example.module_main.cores.activity.announcement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.AnnounceParamBean;
import com.example.module_commonlib.bean.response.AnnouncementHistoryBean;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.AnnoucementAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnnouncementActivity extends BaseMvpActivity
                                        implements AnnouncementContract.AnnouncementViewContract,
        AnnoucementAdapter.OnMessageClickListener {

    @BindView(R2.id.title_bar)
    TitleBar titleBar;

    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;


    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.system_chat_panel)
    C2CChatPanel systemChatPanel;

    /**
     * The casts in requestFirstPage and requestNextPage expect the inherited presenter to
     * implement AnnouncementPresenterContract, so any override of newPresenter must keep returning
     * that type.
     */
    @Override
    protected MvpPresenter createPresenter() {
       return newPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AnnouncementActivity.class);
        context.startActivity(starter);
    }

    protected AnnouncementPresenter newPresenter() {
        return new AnnouncementPresenter(this);
    }

    private static final int MSG_TYPE_TEXT = 1;
    private static final int MSG_TYPE_IMAGE = 2;
    private static final int MSG_TYPE_LINK = 3;
    private AnnoucementAdapter adapter;
    /**
     * Send time of the last message in the most recent non-empty batch. It becomes the timestamp
     * of the next page request and stays 0 until a batch arrives.
     */
    private long lastSendTime;
    private EmptyView emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_recycler_lay);
        ButterKnife.bind(this);
        // The adapter must exist before requestFirstPage, because the presenter's answer writes
        // straight into it.
        initViews();
        requestFirstPage();
    }

    private void initViews() {
        titleBar.showCenterTxt(R.string.announcement_inform);

        systemChatPanel.initDefault();
        systemChatPanel.setBaseChatId("-999");

        initRecyclerView();
    }

    /**
     * Bound to the title bar's back arrow. It does what onBackPressed does: stores the read flag,
     * posts the event, then finishes.
     */
    @OnClick(R2.id.public_iv_left) public void onClick(View v) {
        if (v.getId() == R.id.public_iv_left) {
            PreferenceUtil.setString("annouce_read", String.valueOf("0"));
            EventBus.getDefault().post(new PubEventBusBean("announ_no_read"));
            finish();
        }

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        adapter = new AnnoucementAdapter(null);
        emptyView = new EmptyView(this);

        adapter.setOnMessageClickListener(this);

        mRecyclerView.setAdapter(adapter);
        // Only pull-up loading is on. Refresh is off, so the first page loads once, from onCreate.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        //上拉加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestNextPage();
            }
        });
    }

    private void requestFirstPage() {
        Map<String, Object> params = new HashMap<>();
        // An empty timestamp marks the first-page request. Later pages send the long lastSendTime
        // instead.
        params.put("timestamp", "");
        ((AnnouncementContract.AnnouncementPresenterContract) presenter).loadFirstPage(params);
    }

    private void requestNextPage() {
        Map<String, Object> params = new HashMap<>();
        // If the last batch ended with send time 1700, this request carries timestamp 1700.
        params.put("timestamp", lastSendTime);
        ((AnnouncementContract.AnnouncementPresenterContract) presenter).loadNextPage(params);
    }

    @Override
    public void onBackPressed() {
        PreferenceUtil.setString("annouce_read", String.valueOf("0"));
        EventBus.getDefault().post(new PubEventBusBean("announ_no_read"));
        super.onBackPressed();
    }

    @Override
    public void showAnnouncements(List<AnnouncementHistoryBean.MessageBean> announcements) {
        // A null or empty first page clears the adapter and shows emptyView.
        if (ListUtils.isEmpty(announcements)) {
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        } else {
            List<AnnouncementHistoryBean.MessageBean> list = prepareMessages(announcements);
            adapter.setNewData(list);

            refreshLayout.finishRefresh();
        }

    }

    @Override
    public void appendAnnouncements(List<AnnouncementHistoryBean.MessageBean> announcements) { //加载更多
        // An empty page calls finishLoadMoreWithNoMoreData, which stops further load-more calls. A
        // non-empty page is appended and the loading indicator is ended.
        if (!ListUtils.isEmpty(announcements)) {
            List<AnnouncementHistoryBean.MessageBean> list = prepareMessages(announcements);
            adapter.addData(list);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Returns a new list holding the same message objects in order. The msgType string is parsed
     * as a double and truncated to int, so "2" or "2.0" gives type 2 and "1" gives 1. Any other
     * value leaves the item type unchanged. lastSendTime ends as the send time of the final
     * message.
     */
    private List<AnnouncementHistoryBean.MessageBean> prepareMessages(List<AnnouncementHistoryBean.MessageBean> announcements) {
        if (announcements.size() > 0) lastSendTime = announcements.get(announcements.size() - 1).getSendTime();
        List<AnnouncementHistoryBean.MessageBean> list = new ArrayList<>();
        for (AnnouncementHistoryBean.MessageBean msg : announcements) {
            switch ((int) NumberUtils.parseDouble(msg.getMsgType())) {
                case MSG_TYPE_TEXT:
                    msg.setItemType(MSG_TYPE_TEXT);
                    break;
                case MSG_TYPE_IMAGE:
                    msg.setItemType(MSG_TYPE_IMAGE);
                    break;
            }
            list.add(msg);
            lastSendTime = msg.getSendTime();
        }

        return list;
    }

    @Override
    public void onMessageClick(AnnouncementHistoryBean.MessageBean item) {
        if (item.getJumpType() != 0)
            JumpCommonManager.nativeJump(this, item.getType(), item.getTypeParam());
    }

    /**
     * Returns null for a null or empty string and for any Gson parse failure, so callers must
     * check for null.
     */
    private AnnounceParamBean parseParam(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, AnnounceParamBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
