/*
 * Defines the two sides of the coupon list screen. The view receives a first page, appended pages,
 * an exchange result and a signal to drop deleted rows. The presenter takes request parameter maps
 * for loading pages, deleting coupons and exchanging a command code.
 */
package com.example.module_main.cores.fragment.coupon;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CouponByCommandResponse;
import com.example.module_commonlib.bean.response.CouponIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface CouponIndexContract {
    interface IndexView extends LoadingView {
        void showCoupons(CouponIndexResponse response);

        void appendCoupons(CouponIndexResponse response);

        void showExchangeResult(CouponByCommandResponse response);

        void removeSelected();
    }

    interface IndexPresenterContract extends MvpPresenter<IndexView> {
        void loadFirstPage(Map<String, Object> params);

        void loadNextPage(Map<String, Object> params);

        void deleteCoupons(Map<String, Object> params);

        void exchangeByCommand(Map<String, Object> params);
    }
}
