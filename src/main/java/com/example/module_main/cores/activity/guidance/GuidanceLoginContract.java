/*
 * Declares an MVP pair for guidance login: the presenter offers phone-token, QQ, WeChat and
 * tourist logins, and the view gets one success callback per login kind plus onLoginFinished.
 */
package com.example.module_main.cores.activity.guidance;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface GuidanceLoginContract {

    interface View2 extends LoadingView {
        void onPhoneLoginSuccess(LoginInfoResponse.DataBean response);

        void onTouristLoginSuccess(LoginInfoResponse.DataBean response);

        void onQqLoginSuccess(LoginInfoResponse.DataBean response);

        void onLoginFinished();

        void onWeChatLoginSuccess(LoginInfoResponse.DataBean response);
    }

    interface Presenter extends MvpPresenter<View2> {

        void loginWithPhoneToken(String phoneToken);

        void loginWithQq(QQLoginInfoRequest qqBean);
        void loginWithWeChat(String code);

        /**
         * Tourist login; GuidanceLoginPresenter answers it through onTouristLoginSuccess.
         */
        void requestLoginInfo();
    }
}
