/*
 * Declares the MVP contract for the login screen. LoginView receives the results of a phone lookup
 * and of password, token, QQ and tourist logins, and LoginPresenter starts those requests. A
 * presenter is bound to one view and reports back through these callbacks.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.FindPhoneRequest;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.FindPhoneResponse;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface LoginContract2 {
    /**
     * Extends LoadingView, so an implementer must also provide that interface's loading methods
     * alongside these outcome callbacks.
     */
    interface LoginView extends LoadingView {
        void onFindPhoneSuccess(FindPhoneResponse responseBean);

        void onLoginStart();

        void onLoginSuccess(LoginInfoResponse.DataBean data);

        void onTokenLoginSuccess(LoginInfoResponse.DataBean data);

        void onLoginFailed();

        void onQqLoginSuccess(LoginInfoResponse.DataBean data);

        void onLoginInfoError();

        void onLoginInfoLoaded(LoginInfoResponse.DataBean data);

        void onLoginCancelled();
    }

    interface LoginPresenter extends MvpPresenter<LoginView> {
        void loadLoginInfo();

        void findPhone(FindPhoneRequest findPhoneRequest);
        void login(LoginRequest request);

        void qqLogin(QQLoginInfoRequest request);

        void loginByToken(String token);
    }
}
