/*
 * Declares the order list contract. The presenter loads orders, or more orders, from a parameter
 * map, and the view receives results through showOrders or showMoreOrders, or showError on
 * failure.
 */
package com.example.module_main.cores.activity.order.orderlist;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.OrderManagerListResponse;

import java.util.Map;

public interface OrderListContract {
    interface OrderListView extends com.example.module_commonlib.di.module.base.LoadingView {
        /**
         * OrderListPresenterImpl never calls this; it uses only the result and error callbacks.
         */
        void showTabIndex(int currentTab);

        /**
         * 请求成功
         * @param data
         */
        void showOrders(OrderManagerListResponse.DataBean data);

        /**
         * 请求失败
         */
        void showError();

        /**
         * 加载更多订单
         * @param data
         */
        void showMoreOrders(OrderManagerListResponse.DataBean data);

        void showLoading();
    }

    interface OrderListPresenter extends MvpPresenter<OrderListView> {
        void loadOrders(Map<String,Object> map);
        void loadMoreOrders(Map<String,Object> map);
    }
}
