/*
 * Presenter for the recharge screen. Each method starts one server call through subscribe2 on the
 * ApiClient.apiService set in the constructor, then forwards the cast result to one view callback.
 * No method in this class stores results, so a repeated call simply starts another request.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.bean.ZFBRechargeResBean;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;

import java.util.List;
import java.util.Map;

public class WalletRechargePresenter extends BasePresenter<WalletRechargeContract.WalletRechargeView> implements WalletRechargeContract.WalletRechargePresenterApi {
    public WalletRechargePresenter(WalletRechargeContract.WalletRechargeView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadPriceCards(Map<String, Object> params) {
        // This subscriber is built without the view, as are the Alipay and payment-method ones;
        // the WeChat and balance subscribers receive it.
        subscribe2(activityComponent.getBeanPriceCards(params), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                // The cast to List is unchecked, so only a non-List result fails here; element
                // types are checked when the view uses them.
                onPriceCards((List<GuGuPriceCardResponse>) o);
            }

            public void onPriceCards(List<GuGuPriceCardResponse> list) {
                view.showPriceCards(list);
            }
        });
    }

    @Override
    public void payByWechat(Map<String, Object> map) {
        // The caller's map is sent as is; the server's WeChat payload reaches the view through
        // payWithWx.
        subscribe2(activityComponent.wxBeanRecharge(map), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onWxPay((WxPayResponse.DataBean) o);
            }

            public void onWxPay(WxPayResponse.DataBean data) {
                view.payWithWx(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void loadBalance() {
        // Takes no parameters; the whole GuGuBalanceResponse is passed to showBalance.
        subscribe2(activityComponent.getBeanBalance(), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onBalance((GuGuBalanceResponse) o);
            }

            public void onBalance(GuGuBalanceResponse result) {
                view.showBalance(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void payByAlipay(Map<String, Object> map) {
        subscribe2(activityComponent.alipayGgdRecharge(map), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                onAlipay((ZFBRechargeResBean) o);
            }

            public void onAlipay(ZFBRechargeResBean result) {
                // Only the Alipay parameter string is taken from the response and handed to the
                // view's showMessage.
                view.showMessage(result.getAlipayParams());
            }
        });
    }

    @Override
    public void clearDisposables() {
        // Sends a new request; the result is cast to PaywayResponse.DataBean and passed to
        // showPayways.
        subscribe2(activityComponent.getBeanItemListNew(), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                onPayways((PaywayResponse.DataBean) o);
            }

            public void onPayways(PaywayResponse.DataBean data) {
                view.showPayways(data);
            }
        });
    }
}
