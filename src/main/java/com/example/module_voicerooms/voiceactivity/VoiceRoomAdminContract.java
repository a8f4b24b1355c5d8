/*
 * Pairs the manager list view with its presenter. getManagers answers through showManagers or
 * onError, and updateManager through onRemoveSuccess or onRemoveError, so load failures and
 * removal failures reach separate callbacks.
 */
package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public class VoiceRoomAdminContract {
    interface View2 extends LoadingView {
        void showManagers(VoiceRoomManageBean info);
        void onError(Throwable t);
        void onRemoveError(Throwable t);
        void onRemoveSuccess();
    }

    interface Presenter extends MvpPresenter<View2> {
        void getManagers(Map<String, Object> params);
        void updateManager(Map<String, Object> params);
    }
}
