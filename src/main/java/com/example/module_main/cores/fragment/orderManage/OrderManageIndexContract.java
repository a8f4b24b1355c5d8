/*
 * Defines the MVP pair for the order-management list: the presenter takes a parameter map for each
 * request (load, load more, start, take), and the view gets one callback per successful result.
 * showList is for a fresh first page, and appendList is for an extra page added below it.
 */
package com.example.module_main.cores.fragment.orderManage;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.OrderManageIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface OrderManageIndexContract {
    interface  View2 extends LoadingView {
        void onStartSuccess();
        void showList(OrderManageIndexResponse mOrderManageIndexResponse);
        void appendList(OrderManageIndexResponse mOrderManageIndexResponse);
        void onTakeOrderSuccess();
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadOrders(Map<String, Object> params);
        void loadMoreOrders(Map<String, Object> params);
        void startOrder(Map<String, Object> params);
        void takeOrder(Map<String, Object> params);
    }
}
