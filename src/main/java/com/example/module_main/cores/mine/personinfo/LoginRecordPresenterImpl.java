/*
 * Uploads a login record by sending saveLoginRecord on ApiClient.apiService through subscribe2,
 * then calls onLoginRecordUploaded when a reply arrives.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.LoginRecordRequest;
import com.example.module_main.dimain.MySubscriber;

import okhttp3.ResponseBody;
import com.example.module_commonlib.di.ApiClient;

public class LoginRecordPresenterImpl extends BasePresenter<LoginRecordContract.LoginRecordView> implements LoginRecordContract.LoginRecordPresenter {


    public LoginRecordPresenterImpl(LoginRecordContract.LoginRecordView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }



    @Override
    public void uploadLoginRecord(LoginRecordRequest request) {
        subscribe2(activityComponent.saveLoginRecord(request), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                // The reply is expected as an OkHttp ResponseBody. It is cast but never read, so
                // only its arrival matters, and a reply of another type throws ClassCastException.
                deliver((ResponseBody) t);
            }

            public void deliver(ResponseBody responseBody) {
                view.onLoginRecordUploaded();

            }

        });
    }
}
