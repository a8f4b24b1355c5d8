/*
 * Sends each login-screen request to the shared API service and routes a successful response to
 * the matching LoginView callback. Every method follows the same pattern: it picks an endpoint on
 * activityComponent, pairs it with a MySubscriber built from the view and the flags false and
 * true, and hands both to subscribe2 from BasePresenter. Only onNext is overridden, so errors take
 * whatever path MySubscriber gives them.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.FindPhoneRequest;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.FindPhoneResponse;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_main.dimain.MySubscriber;

public class LoginPresenterImpl2 extends BasePresenter<LoginContract2.LoginView> implements LoginContract2.LoginPresenter {
    public LoginPresenterImpl2(LoginContract2.LoginView view) {
        super(view);
        // activityComponent is inherited from BasePresenter. It is set here to the shared
        // ApiClient.apiService because every request method dereferences it.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void login(LoginRequest request) {
        subscribe2(activityComponent.loginByPassword(request), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true) {
            @Override
            public void onNext(LoginInfoResponse.DataBean data) {
                view.onLoginSuccess(data);
            }
        });
    }

    @Override
    public void loginByToken(String token) {
        // The token goes to the loginByWx endpoint, and success is reported through
        // onTokenLoginSuccess rather than onLoginSuccess.
        subscribe2(activityComponent.loginByWx(token), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true) {
            @Override
            public void onNext(LoginInfoResponse.DataBean data) {
                view.onTokenLoginSuccess(data);
            }
        });
    }

    @Override
    public void qqLogin(QQLoginInfoRequest request) {

        subscribe2(activityComponent.loginByQq(request), new MySubscriber<LoginInfoResponse.DataBean>(view, false, true) {
            @Override
            public void onNext(LoginInfoResponse.DataBean data) {
                view.onQqLoginSuccess(data);
            }
        });
    }

    @Override
    public void loadLoginInfo() {
        // Requests a tourist login through loginAsTourist, and the returned login data arrives in
        // onLoginInfoLoaded.
        subscribe2(activityComponent.loginAsTourist(), new MySubscriber<LoginInfoResponse.DataBean>(view,false, true) {
            @Override
            public void onNext(LoginInfoResponse.DataBean data) {
                view.onLoginInfoLoaded(data);
            }
        });
    }

    @Override
    public void findPhone(FindPhoneRequest findPhoneRequest) {
        subscribe2(activityComponent.findPhone(findPhoneRequest), new MySubscriber<FindPhoneResponse>(view,false, true) {
            @Override
            public void onNext(FindPhoneResponse data) {
                view.onFindPhoneSuccess(data);
            }
        });
    }
}
