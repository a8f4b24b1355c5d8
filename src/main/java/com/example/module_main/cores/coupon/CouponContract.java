/*
 * Defines the coupon screen's presenter and view pair: Presenter.loadCouponNum asks for the
 * available coupon count, and View2.showCouponNum receives it.
 */
package com.example.module_main.cores.coupon;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CouponNumResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public class CouponContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadCouponNum();
    }

    interface View2 extends LoadingView {

        void showCouponNum(CouponNumResponse result);
    }
}
