/*
 * Submits an order appeal by passing the caller's parameter map to saveSellerComplain, and tells
 * the view the appeal went through once a response arrives.
 */
package com.example.module_main.cores.activity.orderappeal;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.AppealOrderOkamiResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class AppealOrderPresenter extends BasePresenter<AppealOrderContract.View2> implements AppealOrderContract.Presenter  {

    public AppealOrderPresenter(AppealOrderContract.View2 view) {
        super(view);
        // Assigned after super(view), so submitAppeal always goes through ApiClient.apiService.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void submitAppeal(Map<String, Object> params) {
        // Only onNext is overridden here, so any error and loading handling comes from
        // MySubscriber, which is built with the view.
        subscribe2(activityComponent.saveSellerComplain(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The response is cast but none of its content is read; its arrival alone counts
                // as success.
                onAppealResponse((AppealOrderOkamiResponse) o);
            }

            public void onAppealResponse(AppealOrderOkamiResponse response) {
                AppealOrderPresenter.this.view.onAppealSubmitted();
            }
        });
    }


}
