/*
 * Declares the MVP pair used by GuidanceLoginActivity: a presenter for phone-token, QQ and WeChat
 * logins, and a LoadingView-based view with one success callback for each.
 */
package com.example.module_main.cores.activity.guidance;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface LoginContract {

    interface View2 extends LoadingView {
        void onPhoneLoginSuccess(LoginInfoResponse.DataBean response);

        void onQqLoginSuccess(LoginInfoResponse.DataBean response);

        void onWeChatLoginSuccess(LoginInfoResponse.DataBean response);
    }

    interface Presenter extends MvpPresenter<View2> {

         void loginWithPhoneToken(String phoneToken);

        void loginWithQq(QQLoginInfoRequest qqBean);
        void loginWithWeChat(String code);
    }
}
