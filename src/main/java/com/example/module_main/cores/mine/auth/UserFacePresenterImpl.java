/*
 * Posts the face save request to saveUserFace and calls onSaveSuccess when a string reply arrives;
 * the reply's content is not read.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.UserFaceSaveRequest;
import com.example.module_main.dimain.MySubscriber;
import com.example.module_commonlib.di.ApiClient;

public class UserFacePresenterImpl extends BasePresenter<UserFaceContract.UserFaceView> implements UserFaceContract.UserFacePresenter {


    public UserFacePresenterImpl(UserFaceContract.UserFaceView view) {
        super(view);
        // The API service is taken from ApiClient.apiService, as in the other presenters.
        activityComponent= ApiClient.apiService;
    }

    @Override
    public void submitUserFace(UserFaceSaveRequest request) {
        subscribe2(activityComponent.saveUserFace(request), new MySubscriber<String>(view) {
            @Override
            public void onNext(String s) {
                view.onSaveSuccess();
            }
        });
    }
}
