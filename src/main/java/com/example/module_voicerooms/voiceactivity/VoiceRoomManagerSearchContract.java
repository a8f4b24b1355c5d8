package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManagerSearchBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * Declares a separate empty-result callback and separate callbacks for the first page and later
 * pages. The presenter chooses which one to call.
 */
public class VoiceRoomManagerSearchContract {
    interface View2 extends LoadingView {
        void showSearchResult(VoiceRoomManagerSearchBean data);
        void showSearchEmpty();
        void showError(Throwable t);
        void showMoreResults(VoiceRoomManagerSearchBean data);
        void onRemoveSuccess();
        void onRefreshDone();
    }

    interface Presenter extends MvpPresenter<View2> {
        void search(Map<String, Object> params);
        void loadPage(Map<String, Object> params);
        void removeManager(Map<String, Object> params);
    }
}
