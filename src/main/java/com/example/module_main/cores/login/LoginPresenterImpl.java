/*
 * Sends each login-screen request to the shared API service and forwards the returned data to the
 * matching view callback. Every method wraps one service call in subscribe2, using a MySubscriber
 * built from the view. Each method has its own success callback, so the view knows which login
 * finished. Only sendVerifyCode also reports a failure through the view.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.base.ResponseObject.ResultData;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.request.SendCodeRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_main.dimain.MySubscriber;

public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    public LoginPresenterImpl(LoginContract.LoginView view) {
        super(view);
        // Every request method calls through activityComponent, so it is set to the shared
        // ApiClient.apiService before any of them can run.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loginByPassword(LoginRequest request) {

        // Login with the SMS code goes through verifyLogin.
        subscribe2(activityComponent.verifyLogin(request), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                deliverLoginSuccess(dataBean);
            }

            private void deliverLoginSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onLoginSuccess(dataBean);
            }

        });
    }

    @Override
    public void loginByToken(String token) {

        // The token goes straight to loginByWx without any check, so empty or null handling is
        // left to the service.
        subscribe2(activityComponent.loginByWx(token), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                deliverTokenLoginSuccess(dataBean);
            }
            private void deliverTokenLoginSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onTokenLoginSuccess(dataBean);
            }
        });
    }

    @Override
    public void loginByQq(QQLoginInfoRequest request) {

        // QQ login reports through its own callback, so the view can handle the QQ result apart
        // from code and token logins.
        subscribe2(activityComponent.loginByQq(request), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                deliverQqLoginSuccess(dataBean);
            }

            private void deliverQqLoginSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onQqLoginSuccess(dataBean);
            }

        });
    }

    @Override
    public void sendVerifyCode(SendCodeRequest request) {

        subscribe2(activityComponent.sendCode(request), new MySubscriber<ResultData>(view, false, true){

            @Override
            public void onNext(ResultData resultData) {
                deliverSendCodeSuccess(resultData);
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError keeps MySubscriber's default handling, and after that the view is
                // told that the code was not sent.
                super.onError(throwable);
                view.onSendCodeFailed();
            }

            private void deliverSendCodeSuccess(ResultData resultData) {
                view.onSendCodeSuccess(resultData);
            }

        });

    }
}
