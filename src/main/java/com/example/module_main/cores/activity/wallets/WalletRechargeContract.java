/*
 * Declares the recharge screen's view and presenter as nested interfaces of a class; both are
 * package-private, so only this package can use them. The view receives price cards, a WeChat
 * payment payload, the balance, payment methods and messages, and also has showLoading,
 * hideLoading and onPayFinished hooks.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;

import java.util.List;
import java.util.Map;

public class WalletRechargeContract {

    interface WalletRechargeView extends LoadingView{
        void showPriceCards(List<GuGuPriceCardResponse> list);
        void payWithWx(WxPayResponse.DataBean data);
        void showMessage(String message);
        void showLoading();
        void hideLoading();
        void onPayFinished();
        void showBalance(GuGuBalanceResponse balanceResponse);
        void showPayways(PaywayResponse.DataBean payway);
    }

    interface WalletRechargePresenterApi extends MvpPresenter<WalletRechargeView>{
        /*加载价格卡*/
        void loadPriceCards(Map<String,Object> params);
        /*加载支付方式*/
        void clearDisposables();
        /*加载余额*/
        void loadBalance();
        /**
         * 调用微信支付
         */
        void payByWechat(Map<String, Object> payParams);

        /**
         * Like payByWechat, this takes a raw parameter map; WalletRechargePresenter passes the
         * resulting Alipay parameter string to showMessage.
         */
        void payByAlipay(Map<String, Object> payParams);
    }
}
