/*
 * Declares a view with save success, error and finished callbacks, and a presenter that submits
 * one UserFaceSaveRequest.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.UserFaceSaveRequest;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface UserFaceContract {
    interface UserFaceView extends LoadingView {
        void onSaveSuccess();

        void onSaveError();

        void onSaveFinished();
    }

    interface UserFacePresenter extends MvpPresenter<UserFaceView> {
        void submitUserFace(UserFaceSaveRequest request);
    }
}
