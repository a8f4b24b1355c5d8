/*
 * Shows a paged list of discover items, either as a single-column list or as a two-column
 * staggered grid, using the type, layout choice and game id read from the fragment arguments. When
 * the view is created it asks the presenter for the first page; the answer comes back through
 * onFindMoreSuccess, which replaces the results list and picks the adapter in showList. Pulling up
 * the refresh layout calls loadMore, and onLoadMoreSuccess appends to that same results list and
 * notifies only the inserted range. The page field is sent as lostId and moves forward only after
 * a non-empty page.
 */
package com.example.module_main.cores.fragment.discoverinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.DiscoverInfoBean;
import com.example.module_commonlib.bean.response.HomeCardListResponse;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.DiscoverInfoLinerAdapter;
import com.example.module_main.cores.adapter.DiscoverInfoStaggerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverInfoFragment extends BaseMvpFragment implements DiscoverInfoContract.DiscoverInfoViewContract {
    /**
     * Argument keys written by newInstance and read back in onViewCreated; both places must use
     * the same constants.
     */
    private static final String INFO_TYPE_KEY = "discover_info_type";
    private static final String INFO_SHOW_TYPE_KEY = "discover_info_show_type";
    private static final String INFO_VIEW_GAMEID = "discover_info_game_id";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DiscoverInfoStaggerAdapter staggerAdapter;
    private DiscoverInfoLinerAdapter linerAdapter;
    /**
     * Handed to the active adapter through setNewData; onLoadMoreSuccess appends to this list in
     * place and relies on that adapter still showing it.
     */
    private List<DiscoverInfoBean.DataBean.ResultBean> results;
    /**
     * True picks the linear list and false the two-column staggered grid; it also decides which
     * adapter the later load-more callbacks notify.
     */
    private boolean showType;
    int retryCount;
    private int type;
    /**
     * Next page number, sent as lostId. It starts at 1 and goes up by one after each non-empty
     * page, so after a non-empty first page the next loadMore sends 2.
     */
    private int page = 1;
    private boolean loadMoreEnabled = true;
    private String gameId;
    private List<HomeCardListResponse.DataBean.CardsBean> cards;


    @Override
    public MvpPresenter createPresenter() {
        return createDiscoverPresenter();
    }

    /**
     * Keeping the values in the arguments bundle rather than in fields lets onViewCreated read
     * them back when the system recreates the fragment.
     */
    public static DiscoverInfoFragment newInstance(int type, boolean showType, String gameId) {
        DiscoverInfoFragment discoverInfoFragment = new DiscoverInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INFO_TYPE_KEY, type);
        bundle.putBoolean(INFO_SHOW_TYPE_KEY, showType);
        bundle.putString(INFO_VIEW_GAMEID, gameId);
        discoverInfoFragment.setArguments(bundle);
        return discoverInfoFragment;
    }


    public DiscoverInfoPresenter createDiscoverPresenter() {
        return new DiscoverInfoPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_discover_info_fragment_lay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, type stays 0, showType stays false and gameId stays null, and the
        // first request goes out with those values.
        if (getArguments() != null) {
            type = getArguments().getInt(INFO_TYPE_KEY);
            showType = getArguments().getBoolean(INFO_SHOW_TYPE_KEY);
            gameId = getArguments().getString(INFO_VIEW_GAMEID);
        }
        initAdapters();
        loadInitialData();
    }

    private void initAdapters() {
        // Both adapters start with no data. Each one gets its own EmptyView instance, because one
        // View cannot be attached to two parents.
        staggerAdapter = new DiscoverInfoStaggerAdapter(null);
        linerAdapter = new DiscoverInfoLinerAdapter(null);
        EmptyView emptyView = new EmptyView(getActivity());
        staggerAdapter.setEmptyView(emptyView);
        emptyView = new EmptyView(getActivity());
        linerAdapter.setEmptyView(emptyView);
        staggerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        linerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Pull-to-refresh is off, so only the pull-up footer is active, and it drives paging
        // through loadMore.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    /**
     * Reloads from page 1 with a new type and layout. Clearing the no-more-data flag re-enables
     * the footer after an earlier empty page, and the new layout is applied once onFindMoreSuccess
     * calls showList.
     */
    public void refreshData(int type, boolean showType) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        this.showType = showType;
        page = 1;
        this.type = type;
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("lostId", page);
        map.put("type", this.type);
        ((DiscoverInfoContract.DiscoverInfoPresenterContract) presenter).requestFirstPage(map);
    }

    /**
     * Sends the current page, which the last successful non-empty load has already advanced past
     * the page on screen.
     */
    private void loadMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("lostId", page);
        map.put("type", this.type);
        ((DiscoverInfoContract.DiscoverInfoPresenterContract) presenter).requestNextPage(map);
    }

    /**
     * Runs once per view creation, so the divider is added once per RecyclerView. The list itself
     * is only set when the first-page response reaches showList.
     */
    private void loadInitialData() {
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("lostId", page);
        map.put("type", this.type);
        ((DiscoverInfoContract.DiscoverInfoPresenterContract) presenter).requestFirstPage(map);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_devider_line));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Sets a new layout manager and adapter on every call. The results list itself is passed, so
     * an empty list leaves the adapter with no items and its EmptyView can show.
     */
    public void showList(boolean showType) {
        this.showType = showType;
        if (showType) {
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(linerAdapter);
            linerAdapter.setNewData(results);
        } else {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            mRecyclerView.setAdapter(staggerAdapter);
            staggerAdapter.setNewData(results);
        }
    }

    @Override
    public void onFindMoreSuccess(DiscoverInfoBean.DataBean dataBean) {
        Logger.i(classTag, "findMoreSuccess");
        // An empty or missing result leaves results as a new empty list and page unchanged, so the
        // EmptyView shows and a later loadMore asks for that same page again.
        results = new ArrayList<>();
        if (!ListUtils.isEmpty(dataBean.getResult())) {
            results = dataBean.getResult();
            page++;
        }
        showList(showType);
    }

    @Override
    public void onFindMoreFailed(int code) {
        Logger.i(classTag, "findMoreFailed");
    }

    @Override
    public void onFindMoreError() {
        Logger.i(classTag, "findMoreError");
    }

    @Override
    public void onLoadMoreSuccess(DiscoverInfoBean.DataBean dataBean) {
        if (!ListUtils.isEmpty(dataBean.getResult())) {
            page++;
            // For example, with 10 items shown, no header and 5 new items, start is 10 and count
            // is 5, so positions 10 to 14 are reported as inserted; headers shift those positions
            // by the header count.
            int start = results.size();
            int count = dataBean.getResult().size();
            results.addAll(start, dataBean.getResult());
            if (showType) {
                linerAdapter.notifyItemRangeInserted(start + linerAdapter.getHeaderLayoutCount(), count);
            } else {
                staggerAdapter.notifyItemRangeInserted(start + staggerAdapter.getHeaderLayoutCount(), count);
            }
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore();
            // An empty page ends paging: the footer shows no more data until refreshData clears
            // the flag.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMoreFail() {
        // Stops the footer spinner first, then lets whichever adapter is in use record the failed
        // load.
        refreshLayout.finishLoadMore();
        if (showType) {
            linerAdapter.loadMoreFail();
        } else {
            staggerAdapter.loadMoreFail();
        }
    }

}
