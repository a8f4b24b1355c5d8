package com.example.module_main.cores.activity.order.orderdetails;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.OrderDetailsInfoBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View2> implements OrderDetailsContract.Presenter {

    public OrderDetailsPresenter(OrderDetailsContract.View2 view) {
        super(view);
        // The API comes from the static OrderApi.api, which has to be set before loadOrderDetails
        // is called.
        activityComponent = OrderApi.api;
    }
    @Override
    public void loadOrderDetails(Map<String, Object> map) {
        subscribe2(activityComponent.orderDetails(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                // The cast assumes orderDetails emits OrderDetailsInfoBean; any other type throws
                // ClassCastException here.
                deliverDetails((OrderDetailsInfoBean) t);
            }

            private void deliverDetails(OrderDetailsInfoBean details) {
                view.showOrderDetails(details);
            }
        });
    }
}
