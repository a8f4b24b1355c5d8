/*
 * Lists the user's orders of type 1, ten per page, with pull-to-refresh and load-more, and lets
 * the user select orders and delete them in a batch. refreshOrders and loadMoreOrders send page
 * requests through the presenter, which answers with showOrders, appendOrders or
 * onSubmitSucceeded. pageNumber advances only when a page comes back non-empty. Manage mode,
 * entered through the public enterManageMode, turns item taps into selection toggles and shows the
 * select-all bar; outside it, a tap opens the order details. The orders list is also the adapter's
 * data, so selection flags and deletions made on it show after a notify call.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.OrderListRequest;
import com.example.module_commonlib.bean.response.OrderListResponse;
import com.example.module_commonlib.bean.response.OrdersItem;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.example.module_main.cores.adapter.SkillCenterBuyOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 技能中心 订单页面
 */
public class SkillCenterBuyOrderFragment extends BaseMvpFragment implements BaseQuickAdapter.OnItemClickListener, OrderListContract.OrderListViewContract {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_selectAll)
    ImageView imgSelectAll;
    @BindView(R.id.ll_selectall)
    LinearLayout llSelectall;

    private Unbinder topUnbinder;
    private List<OrdersItem> orders;
    private boolean allSelected = false;
    /**
     * Static, so it is shared by every instance of this fragment and can be read without one;
     * onDestroyView sets it back to false.
     */
    public static boolean isManageMode = false;
    private SkillCenterBuyOrderAdapter orderAdapter;
    private int clickedOrderIndex;
    /**
     * Indexes into orders of the rows that were selected when delete was tapped, read by
     * onSubmitSucceeded.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    private List<OrdersItem> deletedOrders;
    /**
     * Holds every loaded order, not just the selected ones; allSelected is worked out by scanning
     * it.
     */
    private List<OrdersItem> selectedOrders = new ArrayList<>();
    int position;
    private List<String> blackIds;
    private boolean isFirstLoad = true;
    /**
     * Next page to request: 1 after a refresh, then one higher for each non-empty page received.
     */
    private int pageNumber = 1;
    private Unbinder viewUnbinder;


    @Override
    public MvpPresenter createPresenter() {
        return createOrderListPresenter();
    }

    public OrderListPresenter createOrderListPresenter() {
        return new OrderListPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skill_center_buy_order, container, false);
        // Binds here and again in onViewCreated; each call returns its own Unbinder, and
        // onDestroyView releases both.
        viewUnbinder = ButterKnife.bind(this, view);
        // Registration needs the @Subscribe method below, and it is undone in onDestroyView, so a
        // recreated view registers only once.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topUnbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        refreshOrders();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Starts with no data; rows appear when showOrders hands over the first page.
        orderAdapter = new SkillCenterBuyOrderAdapter(null);
        orderAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(orderAdapter);

        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreOrders();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshOrders();
            }
        });

        blackIds = PreferenceUtil.getList("blackIds", String.class);
    }

    /**
     * orders must already hold a page loaded by showOrders; every row gets the manage flag and the
     * whole list is redrawn.
     */
    public void enterManageMode() {
        llSelectall.setVisibility(View.VISIBLE);
        for (int i = 0; i < orders.size(); i++) {
            orders.get(i).setManage(true);
        }
        orderAdapter.notifyDataSetChanged();
        isManageMode = true;
    }

    public void exitManageMode() {
        llSelectall.setVisibility(View.GONE);
        for (int i = 0; i < orders.size(); i++) {
            orders.get(i).setManage(false);
        }
        orderAdapter.notifyDataSetChanged();
        isManageMode = false;
    }


    private void updateSelectAllImage() {
        if (allSelected) {
            imgSelectAll.setImageResource(R.mipmap.icon_select);
        } else {
            imgSelectAll.setImageResource(R.mipmap.icon_unselect);
        }
    }

    private void loadMoreOrders() {
        OrderListRequest bean = new OrderListRequest();
        bean.setType(1);
        // Uses the page number already advanced by the last successful load, for example 2 right
        // after the first page arrives.
        bean.setPageNumber(pageNumber);
        bean.setPageSize(10);
        ((OrderListPresenter) presenter).loadMoreOrders(bean);
    }

    private void refreshOrders() {
        // Resetting to 1 makes the refreshed first page replace the list in showOrders.
        pageNumber = 1;
        OrderListRequest bean = new OrderListRequest();
        bean.setType(1);
        bean.setPageNumber(pageNumber);
        bean.setPageSize(10);
        ((OrderListPresenter) presenter).loadOrders(bean);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (isManageMode) {
            if (orders.get(position).isSelect()) {
                orders.get(position).setSelect(false);
            } else {
                orders.get(position).setSelect(true);
            }
            selectedOrders.clear();
            for (int i = 0; i < orders.size(); i++) {
                selectedOrders.add(orders.get(i));
            }
            orderAdapter.notifyItemChanged(position);
            // allSelected ends true only when every order is selected. With three orders and one
            // unselected, the loop stops there and leaves it false; with no orders it keeps its
            // old value.
            for (int i = 0; i < selectedOrders.size(); i++) {
                if (!selectedOrders.get(i).isSelect()) {
                    allSelected = false;
                    break;
                } else {
                    allSelected = true;
                }
            }
            updateSelectAllImage();
        } else {

            // Outside manage mode, a tap opens that order's details by its order number.
            OrderDetailsNewActivity.startOrderDetailsWithRole(parentActivity, orders.get(position).getOrderNumber(),true);
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isManageMode = false;
        // The two bindings are separate Unbinder objects, so releasing each one once does not
        // throw.
        topUnbinder.unbind();
        viewUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void showOrders(OrderListResponse response) {
        // This list becomes the adapter's data through setNewData, so later edits to orders change
        // what the adapter shows.
        orders = response.getOrders();
        // An empty page leaves pageNumber unchanged and shows the empty view instead of rows.
        if (ListUtils.isEmpty(orders)) {
            View emptyView = new EmptyView(getActivity(), R.mipmap.img_empty_xiadan);
            orderAdapter.setEmptyView(emptyView);
            orderAdapter.setNewData(null);
            refreshLayout.finishRefresh();
        } else {
            pageNumber = pageNumber + 1;
            orderAdapter.setNewData(orders);
            // Load-more stays on only while fewer rows are loaded than the server's count: 10 of
            // 25 keeps it on, while 8 of 8 turns it off.
            refreshLayout.setEnableLoadMore(orders.size() < response.getCount());
            refreshLayout.finishRefresh();
            // Replaced on every non-empty refresh; it toggles selection from the row's ll_select
            // child and then recomputes allSelected.
            orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    clickedOrderIndex = position;
                    if (view.getId() == R.id.ll_select) {
                        if (orders.get(position).isSelect()) {
                            orders.get(position).setSelect(false);
                        } else {
                            orders.get(position).setSelect(true);
                        }
                        selectedOrders.clear();
                        for (int i = 0; i < orders.size(); i++) {
                            selectedOrders.add(orders.get(i));
                        }
                        orderAdapter.notifyItemChanged(position);
                    }

                    // Runs for any child view and uses the snapshot in selectedOrders, which
                    // changes only when ll_select is tapped.
                    for (int i = 0; i < selectedOrders.size(); i++) {
                        if (!selectedOrders.get(i).isSelect()) {
                            allSelected = false;
                            break;
                        } else {
                            allSelected = true;
                        }
                    }
                    updateSelectAllImage();
                }
            });
        }
    }


    @Override
    public void showLoadError() {
    }

    @Override
    public void appendOrders(OrderListResponse response) {
        if (!ListUtils.isEmpty(response.getOrders())) {
            pageNumber = pageNumber + 1;
            // New rows go after the existing ones, so only that range is announced; since orders
            // is the adapter's list, no copy is needed.
            int start = orders.size();
            orders.addAll(start, response.getOrders());
            orderAdapter.notifyItemRangeInserted(start, response.getOrders().size());
            refreshLayout.finishLoadMore();
            // New rows arrive unselected, so the list can no longer be fully selected.
            allSelected = false;
            updateSelectAllImage();
        } else {
            refreshLayout.finishLoadMore();
            // An empty page marks that no more data follows.
            refreshLayout.finishLoadMoreWithNoMoreData(); //无更多数据
        }
        // New rows lack the manage flag, so manage mode is entered again to set it on every row.
        if (isManageMode) {
            enterManageMode();
        }
    }

    @Override
    public void showLoadMoreError() {
    }

    @Override
    public void onSubmitSucceeded() {
        // Rows are gathered as objects and then removed together, because removing by index one at
        // a time would shift later indexes: with indexes 1 and 3, deleting 1 first moves the old 3
        // to 2. selectedIndexes must still match orders, so the list must not change between the
        // delete tap and this callback.
        deletedOrders = new ArrayList<>();
        for (int i = 0; i < selectedIndexes.size(); i++) {
            int index = selectedIndexes.get(i);
            deletedOrders.add(orders.get(index));
        }
        orders.removeAll(deletedOrders);
        orderAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.img_selectAll, R.id.ll_delete})
    public void onViewClicked(View view) {
        //全选
        if (view.getId() == R.id.img_selectAll) {
            // Toggles between selecting and clearing every row; the icon is set here and
            // setAllSelected updates the rows.
            if (allSelected) {
                //已经选择中全部
                allSelected = false;
                imgSelectAll.setImageResource(R.mipmap.icon_unselect);
                setAllSelected(false);
            } else {
                //未全部选中
                EventTracker.onEvent(parentActivity,"click_all_order");
                allSelected = true;
                imgSelectAll.setImageResource(R.mipmap.icon_select);
                setAllSelected(true);
            }
        }

        //批量删除
        if (view.getId() == R.id.ll_delete) {
            // Collects the order numbers for the request and the row indexes for onSubmitSucceeded
            // in the same pass.
            List<String> orderNumbers = new ArrayList<>();
            selectedIndexes = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).isSelect()) {
                    orderNumbers.add(orders.get(i).getOrderNumber());
                    selectedIndexes.add(i);
                }
            }

            // Nothing is sent when no row is selected; the user gets a toast instead.
            if (!CollectionUtils.isEmpty(orderNumbers)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderNumbers", orderNumbers);
                ((OrderListPresenter) presenter).submitOrderStatus(map);
            } else {
                ToastUtils.showShortToast("请选择你要删除的订单");
            }
            // Tracked on every delete tap, whether or not a request was sent.
            EventTracker.onEvent(parentActivity, "click_delete_order");
        }

    }

    /**
     * Sets the same flag on every loaded order and redraws the whole list.
     */
    private void setAllSelected(boolean isSelected) {
        if (isSelected) {
            for (int i = 0; i < orders.size(); i++) {
                orders.get(i).setSelect(true);
            }

        } else {
            for (int i = 0; i < orders.size(); i++) {
                orders.get(i).setSelect(false);
            }
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void odDetailsRetuenEvent(PubEventBusBean eventBean) {
        if (eventBean != null) {
            // Only the "order_details_return" event is recognised, and it is only logged.
            if (eventBean.getParamStr().equals("order_details_return")) {
                LogUtil.d(classTag, "订单详情返回 todo");
            }
        }
    }
}
