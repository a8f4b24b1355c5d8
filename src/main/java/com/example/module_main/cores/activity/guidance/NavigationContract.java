/*
 * Declares the guide-page MVP pair: the presenter lets a user enter as a tourist, and the view is
 * told of a login success or a guest entry.
 */
package com.example.module_main.cores.activity.guidance;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface NavigationContract {

    interface View2 extends LoadingView {
        void onLoginSuccess(LoginInfoResponse.DataBean data);

        void onGuestEntered();
    }

    interface Presenter extends MvpPresenter<View2> {
        /**
         * 以游客身份进入。
         */
        void enterAsTourist();
    }
}
