/*
 * Fetches the available coupon count for the coupon screen and hands the response to the view's
 * showCouponNum.
 */
package com.example.module_main.cores.coupon;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.CouponNumResponse;
import com.example.module_main.dimain.MySubscriber;

public class CouponIndexPresenter extends BasePresenter<CouponContract.View2> implements CouponContract.Presenter {

    public CouponIndexPresenter(CouponContract.View2 view) {
        super(view);
        // Requests in this presenter go through ApiClient.apiService.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadCouponNum() {
        // The response is cast to CouponNumResponse inside onNext and forwarded unchanged. The
        // activity then builds its tabs from getAvailableCoupon.
        subscribe2(activityComponent.getAvailableCouponCount(), new MySubscriber(view) {
            @Override
            public void onNext(Object response) {
                deliverCouponNum((CouponNumResponse) response);
            }

            public void deliverCouponNum(CouponNumResponse response) {
                view.showCouponNum(response);
            }
        });
    }
}
