package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManagerSearchBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * Declares separate callbacks for the first page and later pages of the manager search. The
 * presenter chooses which one to call.
 */
public class VoiceRoomManagerSearchContract {
    interface View2 extends LoadingView {
        void showSearchResults(VoiceRoomManagerSearchBean data);
        void onLoadStart();
        void onError(Throwable t);
        void appendSearchResults(VoiceRoomManagerSearchBean data);
        void onAddSuccess();
        void onLoadEnd();
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadManagerList(Map<String, Object> params);
        void loadMuteList(Map<String, Object> params);
        void updateManager(Map<String, Object> params);
    }
}
