/*
 * Loads the record list by subscribing to getBeanRecordList through subscribe2 and passing the
 * result straight to the view's showGuguRecords. The service comes from ApiClient.apiService,
 * which the constructor sets.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.GuguBeanRecordResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.List;

public class GuguRecordPresenter extends BasePresenter<GuguRecordContract.GuguRecordView> implements GuguRecordContract.GuguRecordPresenterApi{
    public GuguRecordPresenter(GuguRecordContract.GuguRecordView view) {
        super(view);
        activityComponent =  ApiClient.apiService;
    }


    @Override
    public void loadGuguRecords() {
        subscribe2(activityComponent.getBeanRecordList(), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The cast to List is unchecked, so only a non-List result fails here; a wrong
                // element type surfaces later, when the view reads an item.
                onRecords((List<GuguBeanRecordResponse.DataBean>) o);
            }

            public void onRecords(List<GuguBeanRecordResponse.DataBean> list) {
                view.showGuguRecords(list);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
            }
        });
    }
}
