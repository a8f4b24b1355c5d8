/*
 * Shows one room leaderboard, picked by rank type, subtype and room id from the arguments, plus a
 * footer row about the current user. loadRankList sends the request through RankIndexPresenter;
 * showRankIndex then fills the footer, builds a fresh RankListTotalAdapter from the entries and
 * picks an empty view by rank type. Rank type 3 has its own footer states based on the user's VIP
 * value, omits the subtype from the request and logs extra events. The footer button and the empty
 * view's button both call openGiftPanel, which asks the hosting VoiceRoomActivity to reset its
 * dialogs.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.RankIndexBean;
import com.example.module_commonlib.bean.response.VoiceRoomRankIndexResponse;
import com.example.module_commonlib.commonadapter.RankListTotalAdapter;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.manager.IOpenGiftManage;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;

import java.util.HashMap;
import java.util.Map;

public class VoiceRankListFragment extends BaseMvpFragment implements RankIndexContract.View2 {


    @BindView(R2.id.rl_list)
    RecyclerView rlList;
    Unbinder unbinder;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.img_head)
    ImageView imgHead;
    @BindView(R2.id.ll_self)
    LinearLayout llSelf;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_level)
    TextView tvLevel;
    @BindView(R2.id.img_level)
    ImageView imgLevel;
    @BindView(R2.id.tv_gogift)
    TextView tvGogift;
    @BindView(R2.id.tv_desc)
    TextView tv_desc;
    @BindView(R2.id.ll_level)
    LinearLayout ll_level;
    @BindView(R2.id.rl_guest_level)
    RelativeLayout rl_guest_level;
    @BindView(R2.id.tv_guest_lv)
    TextView tv_guest_lv;
    @BindView(R2.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R2.id.iv_guest_grade)
    ImageView iv_guest_grade;


    private RankListTotalAdapter mAdapter;
    private int rankType;
    private int rankSubType;
    //是否是主播
    private boolean isOwner;
    private String roomId;
    private IOpenGiftManage giftManager;
    /**
     * Cached from the last non-empty reply so onViewClicked can choose its event name; 0 until
     * then.
     */
    private int vipStatus;

    public MvpPresenter newPresenter() {
        return createPresenter();
    }

    /**
     * The keys "type", "subType", "roomId" and "isowner" must match the ones read in
     * onViewCreated.
     */
    public static VoiceRankListFragment newInstance(int rankType, int rankSubType, String roomId, boolean isOwner) {
        VoiceRankListFragment fragment = new VoiceRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", rankType);
        bundle.putInt("subType", rankSubType);
        bundle.putString("roomId", roomId);
        bundle.putBoolean("isowner", isOwner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_rank_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CommonUtils.setVerticalLinearLayout(parentActivity, rlList);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        rankType = getArguments().getInt("type");
        rankSubType = getArguments().getInt("subType");
        roomId = getArguments().getString("roomId");
        isOwner = getArguments().getBoolean("isowner");
        // Passed to each empty view; its openGift opens the panel and logs the empty-state event,
        // plus a second event for rank type 3.
        giftManager = new IOpenGiftManage() {
            @Override
            public void openGift() {
                openGiftPanel();
                EventTracker.onEvent(parentActivity, "click_empty_giving_gift");
                if (3 == rankType) {
                    EventTracker.onEvent(parentActivity, "click_guibin_rank_empty_join");
                }
            }
        };
        loadRankList();
    }

    /**
     * Reloads with the same arguments; each reply rebuilds the adapter from scratch.
     */
    public void refreshData() {
        loadRankList();
    }

    public void loadRankList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", rankType);
        params.put("roomId", roomId);
        // Rank type 3 requests carry no subtype.
        if (rankType != 3) {
            params.put("subType", rankSubType);
        }
        ((RankIndexPresenter) presenter).loadRankIndex(params);
    }

    public RankIndexPresenter createPresenter() {
        return new RankIndexPresenter(this);
    }

    @Override
    public void showRankIndex(final VoiceRoomRankIndexResponse response) {

        // With no entries the self row is hidden even for non-owners; owners never see it.
        if (CollectionUtils.isEmpty(response.getList())) {
            llSelf.setVisibility(View.GONE);
        } else {
            if (isOwner) {
                llSelf.setVisibility(View.GONE);
            } else {
                llSelf.setVisibility(View.VISIBLE);
            }
            //0: 非贵宾 1:贵宾
            vipStatus = response.getSelf().getIsVipValue();
            // Rank type 3 with VIP value 1 shows the guest badge, VIP level and the user's name;
            // any other VIP value shows the description and a fixed join prompt instead.
            if (3 == rankType) {
                if (1 == vipStatus) {
                    tv_desc.setVisibility(View.GONE);
                    ll_level.setVisibility(View.VISIBLE);
                    rl_guest_level.setVisibility(View.VISIBLE);
                    tvGogift.setText("冲榜");
                    tvName.setText(response.getSelf().getUserName());
                    tv_guest_name.setText(response.getSelf().getVipBadge());
                    tv_guest_lv.setText(String.valueOf(response.getSelf().getVipLevel()));
                    LevelUtils.setGuestLevelImage(response.getSelf().getVipLevel(), iv_guest_grade);
                } else {
                    tv_desc.setVisibility(View.VISIBLE);
                    ll_level.setVisibility(View.GONE);
                    rl_guest_level.setVisibility(View.GONE);
                    tvGogift.setText("加入");
                    tvName.setText("暂未加入");
                }
            } else {
                tv_desc.setVisibility(View.GONE);
                ll_level.setVisibility(View.GONE);
                tvName.setText(response.getSelf().getUserName());
            }
            // These fields are filled for every non-empty list, whichever branch ran above.
            tvNum.setText(response.getSelf().getDesc());
            ImageLoadHelper.loadCropped(parentActivity, response.getSelf().getIcon(),
                    com.example.module_commonlib.R.mipmap.img_head_mindle, imgHead);
            tvLevel.setText("LV." + response.getSelf().getLevel());
            CommonUtils.setNobilityLevelIcon(response.getSelf().getLevel(), imgLevel);
        }

        // A new adapter is built on every reply instead of updating the old one, with the literal
        // "2" and the rank type as text passed through.
        mAdapter = new RankListTotalAdapter(response.getList(), "2", rankType + "");
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's user id is a string parsed to long; a non-numeric id throws
                // NumberFormatException here.
                Map<String, Object> params = new HashMap<>();
                params.put("userId", Long.parseLong(((RankIndexBean) response.getList().get(position)).getUserId()));
                params.put("last_referrer", "聊天室排行榜");
                ActToActManager.toActivity("/main/PersonnalInfoActivity", params);
            }
        });
        rlList.setAdapter(mAdapter);
        // Types 1 and 2 share the same gift empty view, type 3 gets its own texts, and any other
        // type gets none.
        if (1 == rankType) {
            mAdapter.setEmptyView(new EmptyView(getActivity(), giftManager, "当前暂无用户上榜~", "送礼物", isOwner));
        } else if (2 == rankType) {
            mAdapter.setEmptyView(new EmptyView(getActivity(), giftManager, "当前暂无用户上榜~", "送礼物", isOwner));
        } else if (3 == rankType) {
            mAdapter.setEmptyView(new EmptyView(getActivity(), giftManager, "暂无贵宾上榜～", "加入", isOwner));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released with the view hierarchy, not with the fragment; a second unbind
        // throws.
        unbinder.unbind();
    }


    /**
     * Always logs the gift event; for rank type 3 it adds a rush or join event chosen by the
     * cached vipStatus.
     */
    @OnClick(R2.id.tv_gogift)
    public void onViewClicked() {
        openGiftPanel();
        EventTracker.onEvent(parentActivity, "click_my_giving_gift");
        if (3 == rankType) {
            if (1 == vipStatus) {
                EventTracker.onEvent(parentActivity, "click_guibin_rank_rush");
            } else {
                EventTracker.onEvent(parentActivity, "click_guibin_rank_join");
            }
        }
    }


    /**
     * Returns quietly when detached; otherwise the host must be a VoiceRoomActivity, or the cast
     * throws ClassCastException.
     */
    private void openGiftPanel() {
        VoiceRoomActivity voiceRoomActivity = (VoiceRoomActivity) getActivity();
        if (voiceRoomActivity == null) {
            return;
        }
        voiceRoomActivity.resetRoomDialogs();
    }
}
