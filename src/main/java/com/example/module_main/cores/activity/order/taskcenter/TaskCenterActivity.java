/*
 * Lists pending task orders in a paged RecyclerView and lets the user accept or reject each one.
 * Paging uses a cursor in lastLostId: loadFirstPage resets it to 1, and each non-empty page that
 * arrives advances it by one, so the next loadNextPage asks for the following page. Accept and
 * reject both post a status change through submitRefund; when it succeeds, the presenter calls
 * retryLoad, which reloads from the first page. Pull-to-refresh is off, so only pull-up load-more
 * requests later pages.
 */
package com.example.module_main.cores.activity.order.taskcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.TaskCenterResponse;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.TaskCenterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;

public class TaskCenterActivity extends BaseMvpActivity
    implements TaskCenterContract.View2, TaskCenterAdapter.AcceptListener, TaskCenterAdapter.RejectListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private TaskCenterAdapter adapter;
    private List<TaskCenterResponse.DataBean.ResultBean> results;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.task_center_rootlay_rl)
    RelativeLayout rootLayRl;
    private boolean canLoadMore = true;
    /**
     * The next page number to request, starting at 1. Example: the first load sends 1 and, if it
     * gets results, moves to 2; a load-more then sends 2 and moves to 3.
     */
    private int lastLostId = 1;

    /**
     * onReject sends status 5 and onAccept sends status 4, both with type 2 and the row's
     * orderCommodityId.
     */
    public static final int STATUS_APPLY_REFUND = 5;
    public static final int STATUS_CANCEL_REFUND = 4;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected TaskCenterPresenter newPresenter() {
        return new TaskCenterPresenter(this);
    }

    public static void start(Context context){
        Intent intent = new Intent(context,TaskCenterActivity.class);
        context.startActivity(intent);
    }
    public static Intent createIntent(Context context){
        return new Intent(context, TaskCenterActivity.class);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_center_lay);
        ButterKnife.bind(this);
        initTitleBar();
        initList();
        loadFirstPage();
    }

    private void initTitleBar() {
        tvTitle.setText("任务中心");
        // Puts mEmptyView into the root layout so the callbacks below can toggle its visibility
        // over the list.
        rootLayRl.addView(mEmptyView);
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter starts with no rows; showFirstPage fills it.
        adapter = new TaskCenterAdapter(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setRejectListener(this);
        adapter.setAcceptListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lostId",lastLostId);
        ((TaskCenterContract.Presenter) presenter).loadNextPage(map);
    }

    private void loadFirstPage() {
        lastLostId = 1;
        // Clears the no-more-data state left by an earlier empty appendPage, so load-more works
        // again after retryLoad reloads following an accept or reject.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("lostId",lastLostId);
        ((TaskCenterContract.Presenter) presenter).loadFirstPage(map);
    }

    @Override
    public void onReject(TaskCenterResponse.DataBean.ResultBean resultBean) {
        // Posts STATUS_APPLY_REFUND for this row. When the request succeeds, the list reloads from
        // page 1 through retryLoad.
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type", 2);
        objectObjectHashMap.put("status", STATUS_APPLY_REFUND);
        objectObjectHashMap.put("orderCommodityId", resultBean.getOrderCommodityId());
        ((TaskCenterContract.Presenter) presenter).submitRefund(objectObjectHashMap);
    }

    @Override
    public void onAccept(TaskCenterResponse.DataBean.ResultBean resultBean) {
        // Same request as onReject but with STATUS_CANCEL_REFUND. The list also reloads from page
        // 1 when it succeeds.
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("type", 2);
        objectObjectHashMap.put("status", STATUS_CANCEL_REFUND);
        objectObjectHashMap.put("orderCommodityId", resultBean.getOrderCommodityId());
        ((TaskCenterContract.Presenter) presenter).submitRefund(objectObjectHashMap);
    }

    @Override
    public void showFirstPage(TaskCenterResponse.DataBean response) {
        results = response.getResult();
        // An empty first page clears the adapter and leaves the cursor as it was.
        if (ListUtils.isEmpty(results)) {
            adapter.setNewData(null);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Page 1 has arrived, so the cursor moves to 2 for the first load-more.
        ++lastLostId;
        adapter.setNewData(results);
        mEmptyView.setVisibility(View.GONE);
        // A short page means there is no more data. Example: with pageSize 10, 7 results turn
        // load-more off. Exactly 10 results leave it on, and the next empty page ends it in
        // appendPage.
        if (results.size() < response.getPageSize()) {
            refreshLayout.setEnableLoadMore(false);//禁止上拉加载
        }
    }

    @Override
    public void showEmptyByCode(int code) {
        // The code is not examined; any code just shows the empty view.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void retryLoad() {
        loadFirstPage();
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void appendPage(TaskCenterResponse.DataBean response) {
        List<TaskCenterResponse.DataBean.ResultBean> result = response.getResult();
        // An empty page calls finishLoadMoreWithNoMoreData, which blocks further load-more until
        // loadFirstPage calls setNoMoreData(false).
        if (!ListUtils.isEmpty(result)) {
            adapter.addData(result);
            // The cursor moves only on non-empty pages, so an empty or failed load leaves the same
            // page number for the next request.
            ++lastLostId;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMoreFailed() {
        // lastLostId is unchanged, so the next pull-up asks for the same page again.
        adapter.loadMoreFail();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onBackPressed() {
        // The back key and the tv_back button both close the screen through OkFinish.
        OkFinish();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        OkFinish();
    }

}
