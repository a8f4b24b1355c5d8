/*
 * Implements the add-order presenter by issuing one API call per contract method through
 * subscribe2 and forwarding each successful result, unchanged, to the view's matching show method.
 * No method keeps state between calls. None overrides onError, so failures fall to MySubscriber's
 * own handling.
 */
package com.example.module_main.cores.activity.order.orderadd;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.request.CouponChooseIndexRequest;
import com.example.module_commonlib.bean.request.PayModelJJSFBean;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.CouponChooseIndexResponse;
import com.example.module_commonlib.bean.response.CreateOrderBean;
import com.example.module_commonlib.bean.response.ToAddOrderResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class ToAddOrderPresenterImpl extends BasePresenter<ToAddOrderContract.ToAddOrderView> implements ToAddOrderContract.ToAddOrderPresenter {

    public ToAddOrderPresenterImpl(ToAddOrderContract.ToAddOrderView view) {
        super(view);
        // activityComponent is set from the static ApiClient.apiService after super(view), so all
        // six calls below use that instance.
        activityComponent= ApiClient.apiService;
    }

    @Override
    public void loadOrderPreview(Map<String, Object> map) {
        // This subscriber is built without the view, unlike those in submitOrder and
        // loadCouponChoices, so whatever MySubscriber does with a view it does not do for the
        // preview load.
        subscribe2(activityComponent.toCoinOrder(map), new MySubscriber<ToAddOrderResponse>() {
            @Override
            public void onNext(ToAddOrderResponse data) {
                handleOrderPreview(data);
            }

            public void handleOrderPreview(ToAddOrderResponse data) {
                view.showOrderPreview(data);
            }
        });
    }


    @Override
    public void submitOrder(Map<String, Object> map) {
        // The view is passed to this subscriber; the created order goes straight back through
        // showOrderCreated and nothing is kept here.
        subscribe2(activityComponent.createCoinOrder(map), new MySubscriber<CreateOrderBean>(view) {
            @Override
            public void onNext(CreateOrderBean data) {
                handleOrderCreated(data);
            }

            public void handleOrderCreated(CreateOrderBean data) {
                view.showOrderCreated(data);
            }
        });
    }

    @Override
    public void loadBalancePrice(BalancePriceRequest request) {
        subscribe2(activityComponent.getBalancePrice(request), new MySubscriber<BalanceResponse.DataBean>() {
            @Override
            public void onNext(BalanceResponse.DataBean data) {
                handleBalancePrice(data);
            }

            public void handleBalancePrice(BalanceResponse.DataBean data) {
                view.showBalancePrice(data);
            }
        });
    }

    @Override
    public void loadCouponChoices(CouponChooseIndexRequest request) {
        subscribe2(activityComponent.getUsableCoupons(request), new MySubscriber<CouponChooseIndexResponse>(view) {
            @Override
            public void onNext(CouponChooseIndexResponse data) {
                handleCouponChoices(data);
            }

            public void handleCouponChoices(CouponChooseIndexResponse data) {
                view.showCouponChoices(data);
            }
        });
    }

    @Override
    public void loadPayModel(Map<String, Object> map) {
        // payModel2 receives the map as given; the presenter neither checks nor adds keys, so the
        // caller must supply every parameter the endpoint needs.
        subscribe2(activityComponent.payModel2(map), new MySubscriber<PayModelJJSFBean>() {
            @Override
            public void onNext(PayModelJJSFBean data) {
                handlePayModel(data);
            }

            public void handlePayModel(PayModelJJSFBean data) {
                view.showPayModel(data);
            }
        });
    }

    @Override
    public void refreshOrderPreview(Map<String, Object> map) {
        // Calls toModel2Pays rather than toCoinOrder, yet the result has the same
        // ToAddOrderResponse type. It reaches the view through showRefreshedPreview, not
        // showOrderPreview.
        subscribe2(activityComponent.toModel2Pays(map),new MySubscriber<ToAddOrderResponse>() {
            @Override
            public void onNext(ToAddOrderResponse data) {
                handleRefreshedPreview(data);
            }

            public void handleRefreshedPreview(ToAddOrderResponse data) {
                view.showRefreshedPreview(data);
            }
        });
    }
}
