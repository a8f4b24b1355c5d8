/*
 * Declares the view/presenter pair for the phone-binding screen: the presenter sends and checks
 * SMS codes, binds or rebinds a phone, or logs in, and each outcome comes back through one of the
 * view's callbacks.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.base.ResponseObject.ResultData;
import com.example.module_commonlib.bean.request.BindPhoneRequest;
import com.example.module_commonlib.bean.request.LoginRequest;
import com.example.module_commonlib.bean.request.SendCodeRequest;
import com.example.module_commonlib.bean.request.ValidateCodeRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface BindPhoneContract {
    interface BindPhoneView extends LoadingView{
        /**
         * The implementation calls this after a successful bind, rebind or code login, so the view
         * cannot tell those three requests apart by this callback alone.
         */
        void onBindSuccess(LoginInfoResponse.DataBean dataBean);

        void onBindFailed();

        void onSendCodeSuccess(ResultData resultData);

        void onSendCodeFailed();

        void onValidateCodeSuccess();
    }

    interface BindPhonePresenter extends MvpPresenter<BindPhoneView>{
        void sendVerifyCode(SendCodeRequest sendCodeRequest);

        void bindPhone(BindPhoneRequest bindPhoneRequest);

        void loginByPassword(LoginRequest request);

        void validateVerifyCode(ValidateCodeRequest validateCodeRequest);

        void rebindPhone(BindPhoneRequest bindPhoneRequest);
    }
}
