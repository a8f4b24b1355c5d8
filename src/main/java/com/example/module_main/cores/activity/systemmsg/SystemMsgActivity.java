/*
 * Shows system notices in one unpaged list. onCreate binds the views, sets up the adapter and
 * requests messages with RecvID 0 and the current time. Each bean's msg is parsed as
 * SystemMsgJsonBean: beans that fail are dropped, and the rest get an item type from their
 * chattype. Taps inside rows come back through the adapter's two listeners, and leaving the screen
 * posts SessionRefreshEvent("0").
 */
package com.example.module_main.cores.activity.systemmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.response.SystemMsgBean;
import com.example.module_commonlib.bean.response.SystemMsgJsonBean;
import com.example.module_commonlib.eventbusbean.SessionRefreshEvent;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.example.module_main.cores.activity.wallets.WalletRechargeRecodeActivity;
import com.example.module_main.cores.adapter.SystemMsgAdapter;
import com.example.module_main.customwebview.CallboradWebViewActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 界面: 系统消息
 * Module: 系统消息页面
 */
public class SystemMsgActivity extends BaseMvpActivity<SystemMsgPresenter>
        implements SystemMsgContract.View2, SystemMsgAdapter.OrderClickListener, SystemMsgAdapter.JumpClickListener {

    /**
     * Item types stored on each bean. Several chattypes can share one type.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;
    private static final int TYPE_FIVE = 5;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.system_chat_panel)
    C2CChatPanel systemChatPanel;

    private SystemMsgAdapter messageAdapter;
    /**
     * Created once and reused for every empty result.
     */
    private EmptyView emptyView;

    @Override
    protected SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_recycler_lay);
        ButterKnife.bind(this);
        initViews();
        loadMessages();
    }

    private void initViews() {
        titleBar.showCenterTxt(R.string.system_msg_inform);
        systemChatPanel.initDefault();
        // Base chat id "0" matches RecvID 0 in loadMessages and the id in the SessionRefreshEvent
        // posted on exit.
        systemChatPanel.setBaseChatId("0");
        initRecyclerView();
    }

    @OnClick(R.id.public_iv_left)
    public void onClick(View view) {

        // The id check repeats the annotation's filter, so only the left title-bar icon reaches
        // this body.
        if (view.getId() == R.id.public_iv_left) {
            EventBus.getDefault().post(new SessionRefreshEvent("0"));
            finish();
        }

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // Starts with null data; showMessages later fills it with setNewData.
        messageAdapter = new SystemMsgAdapter(null);
        emptyView = new EmptyView(this);
        messageAdapter.setOrderClickListener(this);
        messageAdapter.setJumpClickListener(this);
        mRecyclerView.setAdapter(messageAdapter);
        // Both pull gestures are off, so the call to loadMessages in onCreate is the only load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * RecvID is 0 here; the presenter answers through showMessages.
     */
    private void loadMessages() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("RecvID", 0);
        params.put("timestamp", System.currentTimeMillis());
        presenter.requestMessages(params);
    }

    @Override
    public void showMessages(List<SystemMsgBean.MessageBean> beans) {
        // An empty result, as judged by ListUtils.isEmpty, clears the adapter and shows the shared
        // empty view, returning before finishRefresh.
        if (ListUtils.isEmpty(beans)) {
            messageAdapter.setNewData(null);
            messageAdapter.setEmptyView(emptyView);
            return;
        }

        List<SystemMsgBean.MessageBean> newList = new ArrayList<>();

        for (SystemMsgBean.MessageBean msgBean : beans) {
            SystemMsgJsonBean jsonBean = parseSystemMsg(msgBean.getMsg());
            // Beans whose msg does not parse are left out of newList. For example, chattype 2 or 7
            // gives TYPE_ONE, 6 gives TYPE_TWO, 10 to 12 and 15 give TYPE_THREE and TYPE_FOUR, 35
            // gives TYPE_FIVE, and 20 falls to TYPE_THREE.
            if (jsonBean != null) {
                // 按 chattype 选择条目样式
                switch (jsonBean.getChattype()) {
                    case 2:
                    case 7:

                        msgBean.setItemType(TYPE_ONE);
                        break;

                    case 6:

                        msgBean.setItemType(TYPE_TWO);
                        break;

                    case 10:
                    case 11:
                    case 12:

                        msgBean.setItemType(TYPE_THREE);
                        break;
                    case 15:

                        msgBean.setItemType(TYPE_FOUR);
                        break;

                    case 35:

                        msgBean.setItemType(TYPE_FIVE);
                        break;

                    default:
                        msgBean.setItemType(TYPE_THREE); // 默认样式
                        break;
                }

                // The parsed JSON travels with the bean into the adapter's data.
                msgBean.setMsgJsonBean(jsonBean);
                newList.add(msgBean);
            }
        }

        // Replaces the adapter's whole data set, so a second call never appends.
        messageAdapter.setNewData(newList);
        refreshLayout.finishRefresh();
    }

    /**
     * Returns null on any parse exception and logs only the exception's message.
     */
    private SystemMsgJsonBean parseSystemMsg(String msg) {
        try {
            return new Gson().fromJson(msg, SystemMsgJsonBean.class);
        } catch (Exception e) {
            Logger.d("SystemMsgAdapter", e.getMessage());
        }

        return null;
    }

    @Override
    public void onItemClick(int jumpCode, String url) {
        // Code 2 passes url to startOrderDetails when it is not null. Code 6 opens url only when
        // TextUtils.isEmpty rejects neither null nor "". Code 7 starts
        // WalletRechargeRecodeActivity, and 35 or any other code does nothing.
        switch (jumpCode) {
            case 2:
                if (url != null) {
                    OrderDetailsNewActivity.startOrderDetails(this, url);
                }
                break;

            case 35:
                break;

            case 7:
                WalletRechargeRecodeActivity.start(this);
                break;

            case 6:
                if (!TextUtils.isEmpty(url)) {
                    CallboradWebViewActivity.startNative(this, url, false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onJumpClick(int jumpCode, String jsName) {
        // Passes the code and name unchanged, with this activity as context.
        JumpCommonManager.jsJumpCounter(this, jumpCode, jsName);
    }

    @Override
    public void onBackPressed() {
        // Posts the same event as the back arrow, so both ways of leaving the screen post it.
        EventBus.getDefault().post(new SessionRefreshEvent("0"));
        super.onBackPressed();
    }

}
