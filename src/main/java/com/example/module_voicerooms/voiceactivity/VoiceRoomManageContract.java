/*
 * Pairs a view that either shows a VoiceRoomManageBean or shows an empty state with a presenter
 * whose single request takes no parameters.
 */
package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_commonlib.di.module.base.LoadingView;

public class VoiceRoomManageContract {
    interface View2 extends LoadingView {
        void showRoomManage(VoiceRoomManageBean info);
        void showEmpty();
    }

    interface Presenter extends MvpPresenter<View2> {
        void getRoomManageInfo();
    }
}
