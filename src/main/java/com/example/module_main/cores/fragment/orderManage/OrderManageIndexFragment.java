/*
 * Shows a paged, pull-to-refresh list of orders filtered by the status given to newInstance, and
 * turns row taps into presenter requests or screen launches. loadPage, refreshPage and loadMore
 * each send "type" (the status) and "lostId" (the page counter) to the presenter. The presenter
 * answers through showList, which builds a new adapter, or appendList, which inserts rows. A child
 * click records selectedIndex, buyerId and userName. onStartSuccess, onTakeOrderSuccess and
 * onActivityResult later read these to patch or remove that row, so they rely on the row still
 * being at that index. An EventBus event for a rejected order triggers a refresh.
 */
package com.example.module_main.cores.fragment.orderManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.AddOrderBean;
import com.example.module_commonlib.bean.request.PlayerResultBean;
import com.example.module_commonlib.bean.response.OrderManageIndexResponse;
import com.example.module_commonlib.manager.PreferControler;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.activity.order.orderdetails.OrderDetailsNewActivity;
import com.example.module_main.cores.activity.order.orderresults.OrderResultsCommintActivity;
import com.example.module_main.cores.activity.order.orderresults.OrderResultsCommintJJSFActivity;
import com.example.module_main.cores.activity.order.rejectorder.OrderRejectActivity;
import com.example.module_main.cores.activity.orderappeal.OrderAppealOkamiActivity;
import com.example.module_main.cores.adapter.OrderManageIndexAdapter;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderManageIndexFragment extends BaseMvpFragment  implements OrderManageIndexContract.View2 {
    /**
     * Holds the binding returned by ButterKnife.bind. Unbinding it sets rvList and refreshLayout
     * to null.
     */
    Unbinder unbinder;

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderManageIndexAdapter adapter;
    /**
     * Set only in showList, and the same instance is passed to the adapter, so an index into it is
     * an adapter position. appendList and the row callbacks edit this list directly and expect
     * showList to have run first.
     */
    private List<OrderManageIndexResponse.PageBean.ResultBean> orders;
    /**
     * Status filter read from the arguments and sent as "type" on every load.
     */
    private int status;
    int pending;
    /**
     * Time of the last take request that was accepted. It starts at 0, so the first tap always
     * passes the 2-second check.
     */
    private long lastTakeClick;
    /**
     * Next page to request, sent as "lostId". Example: the first load sends 1 and showList moves
     * it to 2, so the next load-more sends 2.
     */
    private int page = 1;
    private String buyerId;
    private String userName;
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The status is stored under "statue", and initView reads it back with the same key, so the
     * two keys must stay identical.
     */
    public static OrderManageIndexFragment newInstance(int status) {
        OrderManageIndexFragment fragment = new OrderManageIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("statue", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_order_manage_index, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The check avoids registering twice when the view is rebuilt for the same fragment
        // instance; EventBus throws if a subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Assumes the fragment was created through newInstance; without arguments, getArguments()
        // returns null.
        status = getArguments().getInt("statue");
        CommonUtils.setVerticalLinearLayout(parentActivity,rvList);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshPage();
            }
        });
        // The first load uses the current page value, which is 1 for a new fragment.
        loadPage();
    }

    /**
     * Does not reset page, unlike refreshPage, so it requests whatever page the counter holds.
     */
    public void loadPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", status);
        params.put("lostId", page);
        ((OrderManageIndexPresenter) presenter).loadOrders(params);

    }

    public void refreshPage() {
        // Resetting to 1 makes the response replace the list with the first page, and showList
        // then moves the counter to 2.
        page = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", status);
        params.put("lostId", page);
        ((OrderManageIndexPresenter) presenter).loadOrders(params);
    }

    /**
     * Goes through loadMoreOrders so the response reaches appendList and is added below, rather
     * than replacing the list.
     */
    private void loadMore() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", status);
        params.put("lostId", page);
        ((OrderManageIndexPresenter) presenter).loadMoreOrders(params);
    }

    public OrderManageIndexPresenter newPresenter() {
        return new OrderManageIndexPresenter(this);
    }

    @Override
    public void showList(final OrderManageIndexResponse mOrderManageIndexResponse) {
        // Stops the pull-to-refresh spinner. This also runs after the first load, when no refresh
        // is in progress.
        refreshLayout.finishRefresh();
        page++;
        this.orders = mOrderManageIndexResponse.getPage().getResult();

        // Each first-page response builds a fresh adapter, so the click listeners below are
        // attached again every time.
        adapter = new OrderManageIndexAdapter(orders);
        rvList.setAdapter(adapter);


        adapter.setEmptyView(new EmptyView(parentActivity));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into orders because the adapter was built from that
                // same list.
                OrderDetailsNewActivity.startOrderDetails(parentActivity,
                        orders.get(position).getOrderCommodityId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Captured on every child click, before the button is checked. onTakeOrderSuccess
                // later opens a chat with this buyer, and the success and result callbacks update
                // the row at selectedIndex.
                buyerId = "" + orders.get(position).getBuyer();
                userName = orders.get(position).getUserName();
                selectedIndex = position;
                // The main button's action depends on the row's orderStatus. Any value other than
                // 1 to 4 does nothing.
                if (view.getId() == R.id.bt_other) {
                    int orderStatus = orders.get(position).getOrderStatus();
                    switch (orderStatus) {
                        // Asks the server to start the order. On success, onStartSuccess moves the
                        // row to status 2.
                        case 1:
                            EventTracker.onEvent(GApplication.appContext,"click_start_ordermanage");
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("orderCommodityId", orders.get(position).getOrderCommodityId());
                            ((OrderManageIndexPresenter) presenter).startOrder(params);
                            break;
                        case 2:
                            EventTracker.onEvent(GApplication.appContext,"click_confirm_ordermanage");
                            String model = orders.get(position).getModel();
                            // Model "1" opens the result form with the buyer name, hour and order
                            // number. Model "2" opens the other form with start and target grades.
                            // Any other model opens nothing.
                            switch (model) {
                                case "1":
                                    AddOrderBean pointBean = new AddOrderBean();
                                    pointBean.setBuyerName(orders.get(position).getUserName());
                                    pointBean.setHour(orders.get(position).getHour());
                                    pointBean.setOrderNumber(orders.get(position).getOrderNumber());
                                    pointBean.setOrderCommodityId(orders.get(position).getOrderCommodityId());

                                    // Request code 10001 is handled in onActivityResult, which
                                    // marks the row as status 3 on RESULT_OK.
                                    startActivityForResult(OrderResultsCommintActivity
                                            .newIntent(parentActivity,pointBean,"ischat"),10001);
                                    break;

                                case "2":
                                    PlayerResultBean bean = new PlayerResultBean();
                                    // Each grade is the level name and star count joined by a
                                    // hyphen.
                                    bean.setStartGrad(orders.get(position).getNowLevelModel().getLevelName() + "-" + orders.get(position).getNowStars());
                                    bean.setEndGrad(orders.get(position).getTargetLevelModel().getLevelName() + "-" + orders.get(position).getTargetStars());
                                    bean.setStarNum(orders.get(position).getStars());
                                    bean.setOrderCommodityId(orders.get(position).getOrderCommodityId());

                                    bean.setSellerOd(PreferControler.isOkami(GApplication.getAppContext()));
                                    startActivityForResult(OrderResultsCommintJJSFActivity.getStartIntent(parentActivity,bean),10001);

                                    break;
                            }

                            break;
                        case 3:
                            EventTracker.onEvent(GApplication.appContext,"click_chat_ordermanage");
                            SingleChatActivity.start(parentActivity, buyerId, userName,false,"订单管理页面");
                            break;
                        case 4:
                            EventTracker.onEvent(GApplication.appContext,"click_appeal_ordermanage");

                            // Request code 1000 is handled in onActivityResult, which sets the row
                            // to status 0 on RESULT_OK.
                            startActivityForResult(OrderAppealOkamiActivity.getStartIntent(parentActivity,
                                    orders.get(position).getUrl(),
                                    orders.get(position).getUserName(),
                                    orders.get(position).getGender() + "",
                                    orders.get(position).getOrderCommodityId())
                                    , 1000);

                            break;
                        default:

                            break;
                    }
                } else if (view.getId() == R.id.tv_refuse) {  // 拒绝接单
                    EventTracker.onEvent(GApplication.appContext,"click_reject_ordermanage");

                    // No result comes back from this screen. The list is refreshed instead when
                    // the "order_reject_return" event arrives.
                    OrderRejectActivity.start(parentActivity, orders.get(position).getOrderCommodityId(), false);
                } else if (view.getId() == R.id.tv_takeOrder) {

                    EventTracker.onEvent(GApplication.appContext,"click_pick_ordermanage");

                    long min = lastTakeClick;
                    long diff = System.currentTimeMillis() - min;
                    // Drops a repeat tap that comes within 2 seconds. Example: an accepted tap at
                    // 5000 ms followed by one at 6500 ms gives diff 1500, so no second request is
                    // sent.
                    if (diff > 2 * 1000) {
                        lastTakeClick = System.currentTimeMillis();
                        HashMap<String, Object> params = new HashMap<>();
                        // Fixed type and status values are sent with every take request.
                        params.put("type", 2);
                        params.put("status", 4);
                        // selectedIndex was set to this position a few lines above, so this is the
                        // tapped row.
                        params.put("orderCommodityId", orders.get(selectedIndex).getOrderCommodityId());
                        ((OrderManageIndexPresenter) presenter).takeOrder(params);
                    }
                }
            }
        });

    }

    /**
     * Row that the most recent child click targeted. It is shared by all the success and result
     * callbacks.
     */
    private int selectedIndex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results change the row. A cancelled screen leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:  // 申诉
                    // The row is updated locally instead of reloading the page.
                    orders.get(selectedIndex).setOrderStatus(0);
                    adapter.notifyItemChanged(selectedIndex);
                    break;

                case 10001:  //订单上报成功
                    orders.get(selectedIndex).setOrderStatus(3);
                    adapter.notifyItemChanged(selectedIndex);
                    break;



            }
        }
    }

    @Override
    public void appendList(OrderManageIndexResponse t) {
        // A non-empty page advances the counter and adds the rows at the end. An empty page also
        // tells the layout there is no more data, so load-more stops.
        if (!ListUtils.isEmpty(t.getPage().getResult())) {
            page++;
            // Example: with 10 rows and 10 new ones, the new rows go in at index 10 and the
            // adapter is told 10 items were inserted from 10.
            int start = orders.size();
            orders.addAll(start, t.getPage().getResult());
            adapter.notifyItemRangeInserted(start, t.getPage().getResult().size());
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onStartSuccess() {
        // Moving the row to status 2 makes its next main-button tap open the result form.
        orders.get(selectedIndex).setOrderStatus(2);
        orders.get(selectedIndex).setOrderText("进行中");
        adapter.notifyItemChanged(selectedIndex);
    }

    @Override
    public void onTakeOrderSuccess() {
        // Removes the taken order. Rows after it are rebound so their positions are current. This
        // step is skipped when the removed row was last. Example: with 5 rows, removing index 1
        // leaves 4 and rebinds 3 rows from index 1.
        orders.remove(selectedIndex);
        adapter.notifyItemRemoved(selectedIndex);
        if (selectedIndex != orders.size()) {
            adapter.notifyItemRangeChanged(selectedIndex, orders.size() - selectedIndex);
        }
        // Opens a chat with the buyer captured at click time. The removed row is no longer in
        // orders.
        SingleChatActivity.start(parentActivity, buyerId, userName,false,"订单管理页面");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this); // 取消消息注册
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void odDetailsRetuenEvent(PubEventBusBean tage) {
        // Only the "order_reject_return" message refreshes the list, and it resets to the first
        // page. Other event strings are ignored.
        if (tage != null && tage.getParamStr().equals("order_reject_return")) {
            LogUtil.d("订单拒绝返回");
            refreshPage();
        }
    }
}
