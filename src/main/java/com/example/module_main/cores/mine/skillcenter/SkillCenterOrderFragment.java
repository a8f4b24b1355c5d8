/*
 * Shows the orders the user took as a pull-to-refresh list that loads more on demand, backed by
 * OrderListPresenter. Both gestures build the same request from pageNumber. refreshOrders resets
 * it to 1, and each non-empty reply moves it one page on. showOrders replaces the adapter rows and
 * appendOrders adds to them. A failed load only stops the indicator and leaves pageNumber as it
 * was, so the next attempt asks for the same page again.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.OrderListRequest;
import com.example.module_commonlib.bean.response.OrderListResponse;
import com.example.module_commonlib.bean.response.OrdersItem;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.example.module_main.cores.adapter.SkillCenterOrderIndexAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能中心 我接的单: the orders the user took, page by page. Same list request as the buy-order
 * page, with type 2; a tap opens the order as its seller.
 */
public class SkillCenterOrderFragment extends BaseMvpFragment implements OrderListContract.OrderListViewContract {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private SkillCenterOrderIndexAdapter orderAdapter;
    /**
     * Starts empty while the adapter also has no rows, so no tap can index into it before the
     * first reply.
     */
    private List<OrdersItem> orders = new ArrayList<>();
    /**
     * The next page to request; a refresh starts again at 1.
     */
    private int pageNumber = 1;

    @Override
    public MvpPresenter createPresenter() {
        // refreshOrders and loadMoreOrders cast presenter back to OrderListPresenter, so this must
        // keep returning that type.
        return new OrderListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same list layout as the buy-order page; its select-all bar stays hidden here.
        View view = inflater.inflate(R.layout.fragment_skill_center_buy_order, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Starts with no data; the refreshOrders call at the end of onViewCreated fills it.
        orderAdapter = new SkillCenterOrderIndexAdapter(null);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailsNewActivity.startOrderDetailsWithRole(parentActivity, orders.get(position).getOrderNumber(), false);
            }
        });
        recyclerView.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshOrders();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadMoreOrders();
            }
        });
        // Loads page 1 as soon as the view exists; the listeners set above handle later refreshes
        // and paging.
        refreshOrders();
    }

    private OrderListRequest buildRequest() {
        OrderListRequest request = new OrderListRequest();
        // Type 2 asks for the orders taken, 10 per page; with pageNumber 3 this is the third block
        // of 10.
        request.setType(2);
        request.setPageNumber(pageNumber);
        request.setPageSize(10);
        return request;
    }

    private void refreshOrders() {
        pageNumber = 1;
        // Clears the no-more-data state that an earlier empty load-more set, so paging works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        ((OrderListPresenter) presenter).loadOrders(buildRequest());
    }

    private void loadMoreOrders() {
        ((OrderListPresenter) presenter).loadMoreOrders(buildRequest());
    }

    @Override
    public void showOrders(OrderListResponse response) {
        // g() ends the refresh and h() the load-more, as on the other list pages.
        refreshLayout.finishRefresh();
        // A null list becomes empty, so the empty check below needs no null case.
        orders = response.getOrders() == null ? new ArrayList<OrdersItem>() : response.getOrders();
        if (ListUtils.isEmpty(orders)) {
            orderAdapter.setEmptyView(new EmptyView(getActivity(), R.mipmap.img_empty_xiadan));
            // Passing null clears the old rows so the empty view appears; pageNumber stays at 1,
            // so a later load-more asks for page 1 again.
            orderAdapter.setNewData(null);
        } else {
            // Only a non-empty first page moves on: 1 becomes 2, so the next load-more asks for
            // page 2.
            pageNumber = pageNumber + 1;
            orderAdapter.setNewData(orders);
        }
        // The adapter's own list, so pages added later are the rows a tap reads.
        orders = orderAdapter.getData();
    }

    @Override
    public void showLoadError() {
        // pageNumber is already 1 from refreshOrders, so pulling again retries the first page.
        refreshLayout.finishRefresh();
    }

    @Override
    public void appendOrders(OrderListResponse response) {
        // An empty or null page counts as the end: pageNumber stays put and the footer shows
        // no-more-data until a refresh clears it.
        if (!ListUtils.isEmpty(response.getOrders())) {
            pageNumber = pageNumber + 1;
            // addData appends to the adapter's list, which orders points at after showOrders, so a
            // tap on an appended row finds its order.
            orderAdapter.addData(response.getOrders());
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoadMoreError() {
        // pageNumber is not moved, so the next load-more asks for the failed page again.
        refreshLayout.finishLoadMore();
    }

    /**
     * This page never calls submitOrderStatus, so this callback has nothing to do.
     */
    @Override
    public void onSubmitSucceeded() {
    }
}
