/*
 * Runs each phone-binding request against the shared API service and forwards the result to the
 * bound view. Every method wraps one service call in subscribe2, using a MySubscriber built from
 * the view and the same two flags, and its onNext hands the payload to a view callback. Only
 * sendVerifyCode overrides onError to report a failure to the view as well. The constructor points
 * activityComponent at ApiClient.apiService, and every request method reads that field.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.base.ResponseObject.ResultData;
import com.example.module_commonlib.bean.request.BindPhoneRequest;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.SendCodeRequest;
import com.example.module_commonlib.bean.request.ValidateCodeRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_main.dimain.MySubscriber;

public class BindPhonePresenterImpl extends BasePresenter<BindPhoneContract.BindPhoneView> implements BindPhoneContract.BindPhonePresenter {

    public BindPhonePresenterImpl(BindPhoneContract.BindPhoneView view) {
        super(view);
        // Every request method below calls through activityComponent, so it is set to the shared
        // ApiClient.apiService when the presenter is built.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void sendVerifyCode(SendCodeRequest sendCodeRequest) {

        subscribe2(activityComponent.sendCode(sendCodeRequest), new MySubscriber<ResultData>(view, false, true){

            @Override
            public void onNext(ResultData resultData) {
                deliverSendCodeSuccess(resultData);
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs first, so MySubscriber keeps its own error handling before
                // the view is told that the code was not sent.
                super.onError(throwable);
                view.onSendCodeFailed();
            }

            private void deliverSendCodeSuccess(ResultData resultData) {

                view.onSendCodeSuccess(resultData);
            }

        });
    }

    @Override
    public void bindPhone(BindPhoneRequest bindPhoneRequest) {

        // A first bind goes through bindPhone.
        subscribe2(activityComponent.bindPhone(bindPhoneRequest), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                deliverBindSuccess(dataBean);
            }

            private void deliverBindSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onBindSuccess(dataBean);
            }

        });
    }

    @Override
    public void loginByPassword(LoginRequest request) {

        // Uses the same verifyLogin call as LoginPresenterImpl.loginByPassword, but reports
        // through onBindSuccess, so the bind screen treats a code login like a completed bind.
        subscribe2(activityComponent.verifyLogin(request), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                deliverBindSuccess(dataBean);
            }

            private void deliverBindSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onBindSuccess(dataBean);
            }

        });
    }

    @Override
    public void rebindPhone(BindPhoneRequest bindPhoneRequest) {

        // A rebind goes through bindTouristPhone, unlike bindPhone, but reports the same success callback.
        subscribe2(activityComponent.bindTouristPhone(bindPhoneRequest), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                deliverBindSuccess(dataBean);
            }

            private void deliverBindSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onBindSuccess(dataBean);
            }

        });
    }

    @Override
    public void validateVerifyCode(ValidateCodeRequest validateCodeRequest) {

        subscribe2(activityComponent.validateCode(validateCodeRequest), new MySubscriber<ResultData>(view, false, true){

            @Override
            public void onNext(ResultData resultData) {
                deliverValidateCodeSuccess(resultData);
            }

            private void deliverValidateCodeSuccess(ResultData resultData) {
                // The ResultData payload is dropped and the view only learns that validation
                // passed. onError is not overridden, so a failure goes only through MySubscriber's
                // default handling.
                view.onValidateCodeSuccess();
            }

        });

    }
}
