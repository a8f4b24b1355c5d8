/*
 * Declares the view/presenter pair for the main login screen: code login, token login through
 * loginByWx, QQ login and sending an SMS code, each with its own success callback.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.base.ResponseObject.ResultData;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.request.SendCodeRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface LoginContract {
    interface LoginView extends LoadingView{
        void onLoginSuccess(LoginInfoResponse.DataBean dataBean);

        /**
         * Kept separate from onLoginSuccess, so the view can tell a token login from a code login.
         */
        void onTokenLoginSuccess(LoginInfoResponse.DataBean dataBean);

        void onLoginFailed();

        void onQqLoginSuccess(LoginInfoResponse.DataBean dataBean);

        void onSendCodeSuccess(ResultData resultData);

        void onSendCodeFailed();

        void onRegisterRequired();

        void onBindRequired();
    }

    interface LoginPresenter extends MvpPresenter<LoginView>{
        void loginByPassword(LoginRequest request);

        void sendVerifyCode(SendCodeRequest request);

        void loginByQq(QQLoginInfoRequest request);

        void loginByToken(String token);
    }
}
