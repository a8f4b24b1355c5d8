/*
 * Declares the MVP contract for registration. RegisterPresenter sends a RegisterRequest, and
 * RegisterView is told of success or failure in addition to the loading feedback from LoadingView.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.RegisterRequest;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface RegisterContract2 {
    interface RegisterView extends LoadingView {
        void onRegisterSuccess();
        void onRegisterFailed();
    }

    interface RegisterPresenter extends MvpPresenter<RegisterView> {
        void register(RegisterRequest request);
    }
}
