/*
 * Fetches charm records for its view. Each of the two load methods passes the caller's map to the
 * same getCharmRecords call through subscribe2, then forwards the cast response to one of the
 * view's display callbacks. The API service comes from ApiClient.apiService in the constructor, so
 * it is set before any load can run.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.CharmRcordResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.HashMap;

public class CharmRecordPresenter extends BasePresenter<CharmRecordContract.CharmRecordView> implements CharmRecordContract.CharmPresenterApi {
    public CharmRecordPresenter(CharmRecordContract.CharmRecordView view) {
        super(view);
        activityComponent =  ApiClient.apiService;
    }

    @Override
    public void loadIncomeRecords(HashMap<String, Object> params) {
        // onNext casts the emitted object to CharmRcordResponse, so any other type from the call
        // throws ClassCastException here.
        subscribe2(activityComponent.getCharmRecords(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onResponse((CharmRcordResponse) o);
            }

            public void onResponse(CharmRcordResponse response) {
                view.showExpenseRecords(response);
            }
        });
    }

    @Override
    public void loadExpenseRecords(HashMap<String, Object> params) {
        subscribe2(activityComponent.getCharmRecords(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onResponse((CharmRcordResponse) o);
            }

            public void onResponse(CharmRcordResponse response) {
                view.showIncomeRecords(response);
            }
        });
    }
}
