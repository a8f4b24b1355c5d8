package com.example.module_main.cores.activity.order.orderdetails;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.OrderDetailsInfoBean;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View2> implements OrderDetailsContract.Presenter {

    public OrderDetailsPresenter(OrderDetailsContract.View2 view) {
        super(view);
        // The API comes from the static ApiClient.apiService, which has to be set before loadOrderDetails
        // is called.
        activityComponent = ApiClient.apiService;
    }
    @Override
    public void loadOrderDetails(Map<String, Object> map) {
        subscribe2(activityComponent.getOrderCommodityDetail(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                // The cast assumes getOrderCommodityDetail emits OrderDetailsInfoBean; any other type throws
                // ClassCastException here.
                deliverDetails((OrderDetailsInfoBean) t);
            }

            private void deliverDetails(OrderDetailsInfoBean details) {
                view.showOrderDetails(details);
            }
        });
    }
}
