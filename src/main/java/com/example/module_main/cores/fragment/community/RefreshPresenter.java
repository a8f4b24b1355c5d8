/*
 * Implements the refresh contract by sending the caller's parameter map to publishDynamic on the
 * shared ApiClient.apiService. When a result arrives, it signals the view through onRefreshDone.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class RefreshPresenter extends BasePresenter<RefreshContract.RefreshViewContract> implements RefreshContract.RefreshPresenterContract{


    public RefreshPresenter(RefreshContract.RefreshViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void submitAction(Map<String, Object> params) {
        subscribe2(activityComponent.publishDynamic(params), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                // The result is cast to String and discarded. Any other result type throws
                // ClassCastException and skips onRefreshDone.
                handleDone((String) t);
            }

            public void handleDone(String bean) {
                view.onRefreshDone();
            }
        });
    }


}
