/*
 * Declares both sides of the order-details screen: a view that can show loading and receives one
 * OrderDetailsInfoBean, and a presenter that loads it from a parameter map.
 */
package com.example.module_main.cores.activity.order.orderdetails;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.OrderDetailsInfoBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface OrderDetailsContract {
    interface View2 extends LoadingView {

        void showOrderDetails(OrderDetailsInfoBean res);

    }

    public interface Presenter extends MvpPresenter<View2> {

        void loadOrderDetails(Map<String,Object> params);
    }
}
