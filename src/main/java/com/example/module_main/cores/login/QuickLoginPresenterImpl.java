/*
 * Sends each quick-login request to the shared API service and passes the returned login data to a
 * success callback on the view that belongs to that method. Every method wraps one service call in
 * subscribe2, using a MySubscriber built from the view and the same two flags. None of them
 * overrides onError, so failures rely on MySubscriber's default handling.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_main.dimain.MySubscriber;

public class QuickLoginPresenterImpl extends BasePresenter<QuickLoginContract.QuickLoginView> implements QuickLoginContract.QuickLoginPresenter {

    public QuickLoginPresenterImpl(QuickLoginContract.QuickLoginView view) {
        super(view);
        // All four request methods call through activityComponent, so it is set to the shared
        // ApiClient.apiService here.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loginByPassword(LoginRequest request) {

        // Password login here goes through loginByPassword(request).
        subscribe2(activityComponent.loginByPassword(request), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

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
    public void loginByQq(QQLoginInfoRequest request) {

        // Same loginByQq service call as LoginPresenterImpl, reported through onQqLoginSuccess.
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
    public void loginByToken(String token) {

        // The WeChat code is passed as-is to loginByWx. Empty or null handling is left to the service.
        subscribe2(activityComponent.loginByWx(token), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                // Token logins report through onTokenLoginSuccess, kept apart from the
                // onLoginSuccess that password login uses.
                deliverTokenLoginSuccess(dataBean);
            }
            private void deliverTokenLoginSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onTokenLoginSuccess(dataBean);
            }
        });
    }

    @Override
    public void oneKeyLogin() {

        // oneKeyLogin takes no request: loginAsTourist is called with no arguments, and its login
        // data comes back through onOneKeyLoginSuccess.
        subscribe2(activityComponent.loginAsTourist(), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true){

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                deliverOneKeyLoginSuccess(dataBean);
            }

            private void deliverOneKeyLoginSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onOneKeyLoginSuccess(dataBean);
            }

        });
    }

}
