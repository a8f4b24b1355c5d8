/*
 * Runs the recharge center's four requests: price cards, WeChat Pay order, balance price and
 * Alipay order. Each is one subscribe2 call whose subscriber casts the untyped item and forwards
 * it to one RechargeCenterView method. The constructor binds activityComponent to
 * ApiClient.apiService first, since every request reads it. Three of the subscribers are built
 * with the view, and their error overrides only hand off to MySubscriber's onError.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.ZFBRechargeResBean;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.request.PriceCardRequest;
import com.example.module_commonlib.bean.request.WxPayRequest;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.PriceCardResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.List;
import java.util.Map;

public class RechargeCenterPresenter extends BasePresenter<RechargeCenterContract.RechargeCenterView> implements RechargeCenterContract.RechargeCenterPresenterApi {

    public RechargeCenterPresenter(RechargeCenterContract.RechargeCenterView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadPriceCards(PriceCardRequest priceCardRequest) {
        subscribe2(activityComponent.getRechargeList(priceCardRequest), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The cast is unchecked: generics are erased, so a list of another element type
                // passes here and fails only when the view reads an element.
                onPriceCardsLoaded((List<PriceCardResponse.DataBean>) o);
            }

            public void onPriceCardsLoaded(List<PriceCardResponse.DataBean> dataBean) {
                view.showPriceCards(dataBean);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only delegates, so failures get MySubscriber's default handling, and
                // showPriceCards is not called for a failed load.
                super.onError(throwable);
            }
        });
    }

    @Override
    public void requestWxPay(WxPayRequest wxPayRequest) {
        subscribe2(activityComponent.wxUnifiedOrder(wxPayRequest), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onWxPayLoaded((WxPayResponse.DataBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            public void onWxPayLoaded(WxPayResponse.DataBean dataBean) {
                // The unified-order data bean goes to the view as received, without checks here.
                view.showWxPay(dataBean);
            }
        });
    }

    @Override
    public void loadBalancePrice(BalancePriceRequest request) {
        subscribe2(activityComponent.getBalancePrice(request), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onBalanceLoaded((BalanceResponse.DataBean) o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            public void onBalanceLoaded(BalanceResponse.DataBean dataBean) {
                view.showBalancePrice(dataBean);
            }
        });
    }


    @Override
    public void requestAlipay(Map<String, Object> request) {
        // Unlike the other requests, this subscriber is built without the view.
        subscribe2(activityComponent.alipayBgbRecharge(request), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                onAlipayLoaded((ZFBRechargeResBean) o);
            }

            public void onAlipayLoaded(ZFBRechargeResBean zfbRechargeResBean) {
                // Only the alipayParams string of the response reaches the view; a null response
                // bean would throw NullPointerException here.
                view.showAlipayParams(zfbRechargeResBean.getAlipayParams());
            }
        });

    }
}
