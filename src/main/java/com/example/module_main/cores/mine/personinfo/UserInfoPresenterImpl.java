/*
 * Saves profile details by sending the caller's UpdateUserInfoRequest as updateUserInfo on
 * ApiClient.apiService through subscribe2. It calls onUserInfoUpdated once a reply arrives.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.UpdateUserInfoRequest;
import com.example.module_main.dimain.MySubscriber;
import com.example.module_commonlib.di.ApiClient;

/**
 * 完善资料接口
 */
public class UserInfoPresenterImpl extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {
    public UserInfoPresenterImpl(UserInfoContract.UserInfoView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequest updateUserInfoRequest) {
        subscribe2(activityComponent.updateUserInfo(updateUserInfoRequest), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                // The reply is cast to String but not read; a reply of another type throws
                // ClassCastException here.
                deliver((String)t);
            }

            public void deliver(String responseBody) {
                view.onUserInfoUpdated();
            }
        });
    }
}
