/*
 * Contract for saving profile details. The presenter sends an UpdateUserInfoRequest, and the view
 * has callbacks for a finished update and a failed one.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.UpdateUserInfoRequest;
import com.example.module_commonlib.di.module.base.LoadingView;

/**
 * 完善资料接口
 */

public interface UserInfoContract {
    interface UserInfoView extends LoadingView {

        void onUserInfoUpdated();

        void onUserInfoUpdateFailed();
    }

    interface UserInfoPresenter extends MvpPresenter<UserInfoView> {
        void updateUserInfo(UpdateUserInfoRequest updateUserInfoRequest);
    }
}
