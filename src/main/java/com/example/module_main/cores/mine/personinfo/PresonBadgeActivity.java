/*
 * Shows a list of VIP badges loaded through a presenter, with pull-to-refresh, a help page link
 * and a join prompt when the list is empty. onCreate binds the views, sets up the list and the
 * refresh listener, then asks the presenter to load. The presenter answers through showBadgeInfo,
 * which either shows the empty card or builds a new adapter over the returned list. badgeList is
 * shared between showBadgeInfo and the item click listener, which maps a tapped position to a room
 * id and opens that voice room.
 */
package com.example.module_main.cores.mine.personinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.PresonBadgeBean;
import com.example.module_commonlib.bean.PresonBadgeInfoBean;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.PersonVipBadgeAdapter;
import com.example.module_main.customwebview.CallboradWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The generic parameter ties the return type of createPresenter to the inherited presenter field
 * that loadData calls.
 */
public class PresonBadgeActivity extends BaseMvpActivity<BadgeInfoPresenterImpl> implements BadgeInfoContract.BadgeInfoView {

    int reserved;

    @BindView(R.id.vip_badge_apply_card_cv)
    CardView unVipBadgeCv;
    @BindView(R.id.vip_badge_recyclerview)
    RecyclerView vipBadgeRecycler;
    @BindView(R.id.vip_badge_card_num_tv)
    TextView vipBadgeCardNumTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Replaced, not appended to, by each showBadgeInfo call; the click listener reads it at click
     * time, so a position from the newest adapter indexes the same list that adapter shows.
     */
    private List<PresonBadgeBean> badgeList = new ArrayList<>();


    /**
     * Plain explicit intent with no extras; the screen loads its own data in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PresonBadgeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BadgeInfoPresenterImpl createPresenter() {
        return new BadgeInfoPresenterImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: bind must follow setContentView so the lookups find the layout, and
        // initViews must follow bind because it uses the bound fields.
        setContentView(R.layout.act_vip_badge_lay);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void initViews() {
        CommonUtils.setVerticalLinearLayout(this, vipBadgeRecycler);
        // With nested scrolling off, the RecyclerView does not send nested scroll events to its
        // parents.
        vipBadgeRecycler.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull just repeats the first load; the refresh indicator is stopped in
                // showBadgeInfo.
                loadData();
            }
        });
    }


    private void loadData() {
        presenter.loadBadgeInfo();
    }


    @OnClick({R.id.vip_badge_title_back_iv, R.id.vip_badge_apply_ll, R.id.vip_badge_titleright_tv})
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.vip_badge_title_back_iv) {
            finish();
        } else if (viewId == R.id.vip_badge_titleright_tv) {
            //帮助页面
            EventTracker.onEvent(activity, "click_mine_guibin_explain");
            CallboradWebViewActivity.startNative(this, ApiConfig.H5_BASE_URL + "/pay/vipCardHelp.html", true);
        } else if (viewId == R.id.vip_badge_apply_ll) {
            //申请
            EventTracker.onEvent(activity, "click_mine_guibin_empty_join");
            // Asks the router to open MainActivity with selectTab set to 1, then closes this
            // screen so Back does not return here.
            Map map = new HashMap<>();
            map.put("selectTab", 1);
            ActToActManager.toActivity("/main/MainActivity", map);
            finish();
        }

    }

    @Override
    public void showBadgeInfo(PresonBadgeInfoBean badgeInfoBean) {
        badgeList = badgeInfoBean.getVipBadgeList();
        // When ListUtils reports the list empty, the apply card replaces the list and the count is
        // set to 0.
        if (ListUtils.isEmpty(badgeList)) {
            unVipBadgeCv.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            vipBadgeCardNumTv.setText("0");
        } else {
            refreshLayout.finishRefresh();
            unVipBadgeCv.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // The count text comes from getVipBadgeCount, not from the list size, so the two may
            // differ.
            vipBadgeCardNumTv.setText(String.valueOf(badgeInfoBean.getVipBadgeCount()));
            // A new adapter and click listener are attached on every non-empty result.
            PersonVipBadgeAdapter vipBadgeAdapter = new PersonVipBadgeAdapter(badgeList);
            vipBadgeAdapter.setOnItemClickListener(createItemClickListener());
            vipBadgeRecycler.setAdapter(vipBadgeAdapter);
        }


    }

    private BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click after a later result has emptied badgeList; position is
                // taken to be in range of badgeList.
                if (!ListUtils.isEmpty(badgeList)) {
                    String entityId = String.valueOf(badgeList.get(position).getRoomId());

                    // When checkRoomEntryForActivity returns true, the room is not opened from
                    // here.
                    if (CommonUtils.checkRoomEntryForActivity(activity, entityId)) {
                        return;
                    }

                    // Route extras: the room id as a string, an entry type tag and a referrer
                    // label.
                    Map map = new HashMap<>();
                    map.put("voiceRoomId", entityId);
                    map.put("voiceRoomIdtype", "personal_activity");
                    map.put("last_referrer", "个人主页");
                    ActToActManager.toActivity("/voice/VoiceRoomActivity", map);
                }
            }
        };
    }

}
