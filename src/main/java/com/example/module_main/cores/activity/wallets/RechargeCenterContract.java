/*
 * Pairs the recharge center's presenter requests with view methods that receive each result. The
 * requests are balance price, price cards, an Alipay order from a parameter map and a WeChat Pay
 * order from a WxPayRequest.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.request.PriceCardRequest;
import com.example.module_commonlib.bean.request.WxPayRequest;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.PriceCardResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public interface RechargeCenterContract {

    interface RechargeCenterPresenterApi extends MvpPresenter<RechargeCenterView>{

        void loadBalancePrice(BalancePriceRequest request);

        void loadPriceCards(PriceCardRequest priceCardRequest);

        void requestAlipay(Map<String, Object> request);

        void requestWxPay(WxPayRequest wxPayRequest);
    }

    interface RechargeCenterView extends LoadingView{

        void showBalancePrice(BalanceResponse.DataBean dataBean);

        /**
         * Receives the whole list of price cards from one getRechargeList call, not a single card.
         */
        void showPriceCards(List<PriceCardResponse.DataBean> dataBean);

        /**
         * Receives only the alipayParams string taken from the Alipay recharge response, not the
         * full response bean.
         */
        void showAlipayParams(String alipayParams);

        void showWxPay(WxPayResponse.DataBean dataBean);

        void onPayStart();

        void onPayFinish();

        void onPayError();
    }
}
