/*
 * Turns each BalanceContract load request into one API call through subscribe2 and forwards the
 * cast result to the matching view method. The constructor binds the inherited activityComponent
 * to ApiClient.apiService before any load can run. Every load passes subscribe2 a MySubscriber
 * built with the view, and its onNext casts the untyped item to the type that call returns.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.CouponNumResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class BalancePresenter extends BasePresenter<BalanceContract.BalanceView> implements BalanceContract.BalancePresenterApi {
    public BalancePresenter(BalanceContract.BalanceView view) {
        super(view);
        // Every load method dereferences activityComponent, so this assignment must happen before
        // any of them is called.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadBalancePrice(BalancePriceRequest request) {
        subscribe2(activityComponent.getBalancePrice(request), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The item must be a BalanceResponse.DataBean; any other type throws
                // ClassCastException here before the view is touched.
                onBalanceLoaded((BalanceResponse.DataBean) o);
            }

            public void onBalanceLoaded(BalanceResponse.DataBean dataBean) {
                view.showBalance(dataBean);
            }
        });
    }

    @Override
    public void loadGuGuBalance(Map<String, Object> params) {
        subscribe2(activityComponent.getBeanBalance(), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onGuGuBalanceLoaded((GuGuBalanceResponse) o);

            }

            public void onGuGuBalanceLoaded(GuGuBalanceResponse response) {
                // One response feeds two view methods, summary first and detail second, so both
                // parts of the screen show the same fetch.
                view.showGuGuBalance(response);
                view.showGuGuBalanceDetail(response);
            }
        });
    }

    @Override
    public void loadCouponNum() {
        subscribe2(activityComponent.getAvailableCouponCount(), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onCouponNumLoaded((CouponNumResponse) o);
            }

            public void onCouponNumLoaded(CouponNumResponse numResponse) {
                view.showCouponNum(numResponse);
            }
        });
    }

    @Override
    public void loadRechargeResult() {
        subscribe2(activityComponent.updateCouponWarm(), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The string is cast only as a type check; the view callback takes no argument.
                onRechargeResultLoaded((String) o);
            }

            public void onRechargeResultLoaded(String result) {
                view.onRechargeResult();
            }
        });
    }


    @Override
    public void loadConfig() {
        subscribe2(activityComponent.getAppConfigs(), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onConfigLoaded((ConfigBean) o);
            }

            public void onConfigLoaded(ConfigBean configBean) {
                view.showConfig(configBean);
            }
        });
    }
}
