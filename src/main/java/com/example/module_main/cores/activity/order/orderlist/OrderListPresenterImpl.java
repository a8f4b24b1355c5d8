/*
 * Fetches order lists from the API service and forwards each result to the view. Only
 * loadMoreOrders reports a failure to the view, by calling showError after the base error
 * handling. A failing loadOrders gets only MySubscriber's default handling.
 */
package com.example.module_main.cores.activity.order.orderlist;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.OrderManagerListResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

/**
 * Both load methods call the same getOrderListWith endpoint with the caller's map. They differ only in
 * which view method receives the result.
 */
public class OrderListPresenterImpl extends BasePresenter<OrderListContract.OrderListView> implements OrderListContract.OrderListPresenter{


    public OrderListPresenterImpl(OrderListContract.OrderListView view) {
        super(view);
        activityComponent= ApiClient.apiService;
    }

    @Override
    public void loadOrders(Map<String, Object> map) {
        // The view is passed to this subscriber as in loadMoreOrders, and onError is left to the
        // base class.
        subscribe2(activityComponent.getOrderListWith(map), new MySubscriber<OrderManagerListResponse.DataBean>(view) {
            @Override
            public void onNext(OrderManagerListResponse.DataBean data) {
                handleOrders(data);
            }

            public void handleOrders(OrderManagerListResponse.DataBean data) {
                view.showOrders(data);
            }
        });
    }

    @Override
    public void loadMoreOrders(Map<String, Object> map) {
        // Takes the same map shape as loadOrders; the caller decides which orders a further load
        // returns.
        subscribe2(activityComponent.getOrderListWith(map), new MySubscriber<OrderManagerListResponse.DataBean>(view) {
            @Override
            public void onNext(OrderManagerListResponse.DataBean data) {
                handleMoreOrders(data);
            }

            public void handleMoreOrders(OrderManagerListResponse.DataBean data) {
                view.showMoreOrders(data);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base handling happens before the view shows its
                // error state, and a failed further load gets both.
                super.onError(e);
                view.showError();
            }
        });
    }
}
