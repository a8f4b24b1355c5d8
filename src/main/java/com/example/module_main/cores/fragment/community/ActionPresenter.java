/*
 * Implements the action contract by sending the caller's parameter map to the publishDynamic
 * endpoint. When a result arrives, it notifies the view through onActionDone.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class ActionPresenter extends BasePresenter<ActionContract.ActionViewContract> implements ActionContract.ActionPresenterContract{


    public ActionPresenter(ActionContract.ActionViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void submitAction(Map<String, Object> params) {
        subscribe2(activityComponent.publishDynamic(params), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                // The result is cast to String and then ignored. A result of another type throws
                // ClassCastException here, and onActionDone is not called.
                handleDone((String) t);
            }

            public void handleDone(String bean) {
                view.onActionDone();
            }
        });
    }


}
