/*
 * Contract for sending a login record. The presenter uploads a LoginRecordRequest, and the view is
 * told through onLoginRecordUploaded, in addition to LoadingView's callbacks.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.LoginRecordRequest;
import com.example.module_commonlib.di.module.base.LoadingView;

public class LoginRecordContract {

    interface LoginRecordView extends LoadingView {


        void onLoginRecordUploaded();
    }

    interface LoginRecordPresenter extends MvpPresenter<LoginRecordView> {

        void uploadLoginRecord(LoginRecordRequest request);
    }
}
