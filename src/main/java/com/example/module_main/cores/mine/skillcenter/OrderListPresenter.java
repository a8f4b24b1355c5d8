/*
 * Presenter for the order lists. Each call sends one request through subscribe2 to the shared API
 * service and turns a successful reply into one view callback; the view's own state, such as page
 * numbers, is never touched here.
 */
package com.example.module_main.cores.mine.skillcenter;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.OrderListRequest;
import com.example.module_commonlib.bean.response.OrderListResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

/**
 * Both loads ask for the order records with the caller's request; only the view callback differs.
 * submitOrderStatus deletes the orders named under "orderNumbers".
 */
public class OrderListPresenter extends BasePresenter<OrderListContract.OrderListViewContract> implements OrderListContract.OrderListPresenterContract {

    /**
     * activityComponent must be set before any load runs, because every method below builds its
     * request from it.
     */
    public OrderListPresenter(OrderListContract.OrderListViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadOrders(OrderListRequest request) {
        // Refresh path: the reply goes to showOrders, which replaces whatever the view already
        // lists.
        subscribe2(activityComponent.getOrderRecordList(request), new MySubscriber<OrderListResponse>(view) {
            @Override
            public void onNext(OrderListResponse response) {
                view.showOrders(response);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs MySubscriber's own failure handling first; showLoadError then
                // lets the view stop its refresh indicator.
                super.onError(e);
                view.showLoadError();
            }
        });
    }

    @Override
    public void loadMoreOrders(OrderListRequest request) {
        // Paging path: the same endpoint, but the reply is appended, so the caller must already
        // have moved the page number in the request.
        subscribe2(activityComponent.getOrderRecordList(request), new MySubscriber<OrderListResponse>(view) {
            @Override
            public void onNext(OrderListResponse response) {
                view.appendOrders(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoadMoreError();
            }
        });
    }

    @Override
    public void submitOrderStatus(Map<String, Object> map) {
        // No onError override here, so a failed delete gets only MySubscriber's handling and the
        // view is told nothing; the reply string is ignored.
        subscribe2(activityComponent.deleteOrderRecord(map), new MySubscriber<String>(view) {
            @Override
            public void onNext(String s) {
                view.onSubmitSucceeded();
            }
        });
    }
}
