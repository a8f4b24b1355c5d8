/*
 * Declares the view/presenter pair for registration: one register request, reported back as login
 * data on success or through a failure callback.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.RegisterRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public class RegisterContract {
    interface RegisterView extends LoadingView {
        void onRegisterSuccess(LoginInfoResponse.DataBean dataBean);

        void onRegisterFailed();
    }

    interface RegisterPresenter extends MvpPresenter<RegisterView> {
        void register(RegisterRequest request);
    }
}
