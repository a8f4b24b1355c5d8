/*
 * Defines the wallet balance screen's two sides. The presenter side starts loads of balance price,
 * app config, coupon count, bean balance and the coupon-warm update. The view side receives each
 * result through its matching show or callback method.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.CouponNumResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface BalanceContract {

    interface BalanceView extends LoadingView {
        /**
         * Receives the data part of a balance-price response, already cast from the subscriber's
         * untyped onNext value.
         */
        void showBalance(BalanceResponse.DataBean dataBean);

        void showConfig(ConfigBean configBean);

        void onRetry();

        void showCouponNum(CouponNumResponse response);

        /**
         * The same response object reaches showGuGuBalance and then showGuGuBalanceDetail from one
         * load.
         */
        void showGuGuBalance(GuGuBalanceResponse response);

        void showGuGuBalanceDetail(GuGuBalanceResponse response);

        /**
         * Called after updateCouponWarm succeeds. The result itself is never passed to the view.
         */
        void onRechargeResult();
    }

    interface BalancePresenterApi extends MvpPresenter<BalanceView> {
        void loadBalancePrice(BalancePriceRequest request);

        void loadConfig();

        void loadCouponNum();

        /**
         * The presenter calls getBeanBalance with no arguments, whatever this map holds.
         */
        void loadGuGuBalance(Map<String, Object> params);

        void loadRechargeResult();

    }
}
