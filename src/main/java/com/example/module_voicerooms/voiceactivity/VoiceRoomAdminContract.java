package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * Load and remove failures have separate callbacks, so the view can tell which request failed.
 */
public class VoiceRoomAdminContract {
    interface View2 extends LoadingView {
        void showAdminList(VoiceRoomManageBean info);
        void showLoadError(Throwable t);
        void showRemoveError(Throwable t);
        void onRemoveSuccess();
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadAdminList(Map<String, Object> params);
        void removeAdmin(Map<String, Object> params);
    }
}
