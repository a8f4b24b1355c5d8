/*
 * Loads tab data from the getSkillLabels endpoint and passes the parsed InviteTabInfo to the view.
 * On failure only MySubscriber's base error handling runs, and the view gets no callback.
 */
package com.example.module_main.cores.fragment.invite;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.InviteTabInfo;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

public class InviteTabPresenterImpl extends BasePresenter<InviteTabContract.TabView> implements InviteTabContract.TabPresenter {
    public InviteTabPresenterImpl(InviteTabContract.TabView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadTabInfo() {
        subscribe2(activityComponent.getSkillLabels(), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                // The cast assumes getSkillLabels emits an InviteTabInfo.
                dispatchTabInfo((InviteTabInfo) o);
            }

            public void dispatchTabInfo(InviteTabInfo result) {
                view.onTabInfoLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
