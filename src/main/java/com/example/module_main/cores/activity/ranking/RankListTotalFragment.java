/*
 * Shows one leaderboard tab. Its title, subTitle, subType and ttType come from the fragment
 * arguments, and the title decides the background, header seat image and rankType. It then asks
 * the presenter for entries keyed by type and subType, and pull-to-refresh and refreshData send
 * the same request again. Results return through showRankTotal, which fills the top-entry header
 * and builds a fresh list adapter. It also stores totalResponse and lastUserId, which getRule and
 * the header click read later. Tapping the header or a list avatar opens the person info screen.
 */
package com.example.module_main.cores.activity.ranking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.bean.RankIndexBean;
import com.example.module_commonlib.bean.response.RankListTotalResponse;
import com.example.module_commonlib.commonadapter.RankListTotalAdapter;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;

public class RankListTotalFragment extends BaseMvpFragment<RankListTotalPresenter> implements RankListTotalContract.RankListTotalView {
    @BindView(R2.id.last_head)
    ImageView lastHead;
    @BindView(R2.id.last_head_iv)
    ImageView laseHeadIv;
    @BindView(R2.id.last_name)
    TextView lastName;
    @BindView(R2.id.ll_bg)
    LinearLayout llBg;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rl_list)
    RecyclerView rlList;
    private RankListTotalAdapter rankAdapter;
    /**
     * Latest non-null response. It stays null until the first result arrives, and getRule and
     * onViewClicked check for that.
     */
    private RankListTotalResponse totalResponse;
    String title;
    String subTitle;
    /**
     * Stays 0 when no title branch in initViews matches, and it is sent as "type" on every
     * request.
     */
    private int rankType = 0;
    private int subType = 0;
    Unbinder unbinder;
    /**
     * Assigned only when the top entry has a non-empty userId. The header click checks the same
     * condition before using it.
     */
    private long lastUserId;
    private int ttType;

    @Override
    public RankListTotalPresenter createPresenter() {
        return new RankListTotalPresenter(this);
    }

    public RankListTotalFragment() {
    }

    /**
     * The arguments are read back in initViews. An int key that was never put reads as 0 there.
     */
    public static RankListTotalFragment newInstance(String title, String subTitle, int subType, int ttType) {
        RankListTotalFragment fragment = new RankListTotalFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subTitle", subTitle);
        args.putInt("subType", subType);
        args.putInt("ttType", ttType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_list_total, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the views bound in onCreateView, so it runs here and not earlier.
        initViews();
    }

    /**
     * Re-sends the request with the rankType and subType fixed in initViews. Nothing is re-read
     * from the arguments.
     */
    public void refreshData(){
        requestRankTotal();
    }

    private void initViews() {
        //取消加载更多
        refreshLayout.setEnableLoadMore(false);
        //启用刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestRankTotal();
            }
        });
        CommonUtils.setVerticalLinearLayout(parentActivity, rlList);
        // The arguments must be read before the branches below, because they choose rankType and
        // the image type from them.
        title = getArguments().getString("title");
        subTitle = getArguments().getString("subTitle");
        subType = getArguments().getInt("subType");
        ttType = getArguments().getInt("ttType");
        // Each branch sets rankType and a header image type. For example, in this first branch
        // subType 1 gives image type 1, and any other subType, including 0, gives 2.
        if ("贡献榜".equals(title)) {
            rankType = 1;
            llBg.setBackground(ContextCompat.getDrawable(parentActivity, R.mipmap.img_rank_gongxiani_bg));
            loadHeadImage(subType == 1 ? 1 : 2);
        } else if ("魅力榜".equals(title)) {
            llBg.setBackground(ContextCompat.getDrawable(parentActivity, R.mipmap.img_rank_meili_bg));
            rankType = 2;
            loadHeadImage(subType == 1 ? 3 : 4);
        } else if ("周星榜".equals(title)) {
            llBg.setBackground(ContextCompat.getDrawable(parentActivity, R.mipmap.img_rank_zhouxing_bg));
            rankType = 4;
            loadHeadImage(subType == 3 ? 5 : 6);
        } else if ("天梯榜".equals(title)) {
            llBg.setBackground(ContextCompat.getDrawable(parentActivity, R.mipmap.img_rank_gongxiani_bg));
            rankType = 3;
            // ttType 1 gives 7, ttType 2 gives 8, and any other value, including 0, gives 9. When
            // no title matches, no background or seat image is set and the request still goes out
            // with type 0.
            loadHeadImage((ttType == 1) ? 7 : ((ttType == 2) ? 8 : 9));
        }
        requestRankTotal();
    }

    private void loadHeadImage(int headType) {
        String seatIcon = ApiConfig.getSeatBoxImageUrl(headType);
        ImageLoadHelper.loadNoCache(parentActivity, seatIcon, laseHeadIv);
    }

    /**
     * A new map is built on every call, holding Integer values under "type" and "subType".
     */
    private void requestRankTotal() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", rankType);
        params.put("subType", subType);
        presenter.loadRankTotal(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showRankTotal(final RankListTotalResponse rankListTotalResponse) {
        // A null response leaves the previous header, list and totalResponse unchanged.
        if (rankListTotalResponse != null) {
            totalResponse = rankListTotalResponse;
            if (rankListTotalResponse.getLast() != null) {
                ImageLoadHelper.loadCropped(getActivity(), totalResponse.getLast().getIcon(), R.mipmap.img_head_rank, lastHead);
                // Only rankType 4 sends the top entry's icon URL to the parent. The cast expects
                // the parent fragment to be a RankListFragment.
                if (rankType == 4 && getParentFragment() != null) {
                    ((RankListFragment) getParentFragment()).updateRankRule(totalResponse.getLast().getIconUrl());
                }
                lastName.setText(totalResponse.getLast().getUserName());
                // Long.parseLong throws NumberFormatException on a non-numeric id. The empty check
                // only skips null or empty ids.
                if (StringUtils.isNotNullOrEmpty(totalResponse.getLast().getUserId())) {
                    lastUserId = Long.parseLong(totalResponse.getLast().getUserId());
                }
            }
            refreshLayout.finishRefresh();
            // A new adapter replaces the old one on each response instead of updating it in place.
            // rankType is passed as text, so for example 4 becomes "4".
            rankAdapter = new RankListTotalAdapter(totalResponse.getList(), "1", rankType + "", subType);
            rlList.setAdapter(rankAdapter);
            rankAdapter.setEmptyView(new EmptyView(parentActivity, R.mipmap.empty_total_rank));
            // The listener reads from the captured rankListTotalResponse, so position indexes the
            // same list that this adapter shows.
            rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the avatar child view opens a profile. Other child clicks are ignored.
                    if (view.getId() == R.id.img_head) {
                        EventTracker.onEvent(parentActivity, "click_rank_all_avatar");
                        startActivity(PersonnalInfoActivity.newIntent(parentActivity, Long.parseLong(((RankIndexBean) rankListTotalResponse.getList().get(position)).getUserId()), "排行榜页面"));
                    }
                }
            });
        }
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Returns an empty string until the first non-null response has been stored.
     */
    public String getRule() {
        return totalResponse != null ? totalResponse.getRule() : "";
    }

    @OnClick(R2.id.last_head)
    public void onViewClicked() {
        // This requires a stored response whose top entry has a non-empty userId, which is the
        // same case in which lastUserId was set from that entry.
        if (totalResponse != null && totalResponse.getLast() != null && StringUtils.isNotNullOrEmpty(totalResponse.getLast().getUserId())) {
            trackLastClick();
            startActivity(PersonnalInfoActivity.newIntent(parentActivity, lastUserId, "排行榜页面"));
        }
    }

    private void trackLastClick() {
        // The tracked event depends on rankType. rankType 4 tracks only for subType 3 or 4, and
        // rankType 0 or any other value tracks nothing, although navigation still happens.
        switch (rankType) {
            case 1:
                EventTracker.onEvent(parentActivity, "click_champion_contribution");
                break;
            case 2:
                EventTracker.onEvent(parentActivity, "click_champion_charm");
                break;
            case 3:
                EventTracker.onEvent(parentActivity, "click_tianti_contribution_champion");
                break;
            case 4:
                if (subType == 3) {
                    EventTracker.onEvent(parentActivity, "click_weekstar_rank_contribution_champion");
                } else if (subType == 4) {
                    EventTracker.onEvent(parentActivity, "click_weekstar_rank_charm_champion");
                }
                break;
            default:
                break;
        }
    }
}
