/*
 * Declares the view/presenter pair for the quick-login screen: password, QQ and token logins, plus
 * a one-key login that takes no input. Each has its own success callback.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface QuickLoginContract {
    interface QuickLoginView extends LoadingView{
        void onLoginSuccess(LoginInfoResponse.DataBean dataBean);

        void onTokenLoginSuccess(LoginInfoResponse.DataBean dataBean);

        void onLoginFailed();

        void onQqLoginSuccess(LoginInfoResponse.DataBean dataBean);

        /**
         * Reports the result of oneKeyLogin, which the presenter serves through loginAsTourist.
         */
        void onOneKeyLoginSuccess(LoginInfoResponse.DataBean dataBean);

        void onOneKeyLoginFailed();

        void onBindRequired();

        void onFastLoginFailed();
    }

    interface QuickLoginPresenter extends MvpPresenter<QuickLoginView>{
        void loginByPassword(LoginRequest request);

        void loginByQq(QQLoginInfoRequest request);

        void loginByToken(String token);

        void oneKeyLogin();
    }
}
