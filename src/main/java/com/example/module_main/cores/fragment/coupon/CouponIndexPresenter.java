/*
 * Turns the fragment's parameter maps into API calls and sends each response back to the matching
 * view callback. Every method subscribes the API observable through subscribe2 with a MySubscriber
 * bound to the view. onNext casts the result to the type the callback needs and calls the view.
 * The same coupon-list call feeds showCoupons for the first page and appendCoupons for later
 * pages.
 */
package com.example.module_main.cores.fragment.coupon;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.CouponByCommandResponse;
import com.example.module_commonlib.bean.response.CouponIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class CouponIndexPresenter extends BasePresenter<CouponIndexContract.IndexView> implements CouponIndexContract.IndexPresenterContract {
    public CouponIndexPresenter(CouponIndexContract.IndexView view) {
        super(view);
        // activityComponent is set to the shared ApiClient.apiService, which every request method
        // below calls.
        this.activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadFirstPage(Map<String, Object> params) {
        // Uses the same endpoint as loadNextPage, and the page number inside params decides which
        // page comes back. Only the view callback differs: here the result replaces the list.
        subscribe2(activityComponent.getCouponList(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleCoupons((CouponIndexResponse) o);
            }

            public void handleCoupons(CouponIndexResponse response) {
                ((CouponIndexContract.IndexView) CouponIndexPresenter.this.view).showCoupons(response);
            }
        });
    }

    @Override
    public void loadNextPage(Map<String, Object> params) {
        // Here the result is appended to the existing list instead of replacing it.
        subscribe2(activityComponent.getCouponList(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleCoupons((CouponIndexResponse) o);
            }

            public void handleCoupons(CouponIndexResponse response) {
                ((CouponIndexContract.IndexView) CouponIndexPresenter.this.view).appendCoupons(response);
            }
        });
    }

    @Override
    public void deleteCoupons(Map<String, Object> params) {
        // The delete response is cast to String but not read; any onNext result triggers
        // removeSelected on the view.
        subscribe2(activityComponent.deleteUserCoupon(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleDeleteResult((String) o);
            }

            public void handleDeleteResult(String response) {
                ((CouponIndexContract.IndexView) CouponIndexPresenter.this.view).removeSelected();
            }
        });
    }

    @Override
    public void exchangeByCommand(Map<String, Object> params) {
        // The response object is passed on whole, so the view can show its message.
        subscribe2(activityComponent.getCouponByCommand(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleExchange((CouponByCommandResponse) o);
            }

            public void handleExchange(CouponByCommandResponse response) {
                ((CouponIndexContract.IndexView) CouponIndexPresenter.this.view).showExchangeResult(response);
            }
        });
    }
}
