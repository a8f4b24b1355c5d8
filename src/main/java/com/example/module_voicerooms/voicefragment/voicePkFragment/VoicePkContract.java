/*
 * Declares the view and presenter pair for a voice-room PK: each presenter method sends a
 * parameter map to the server, and the matching view method receives the loaded data or a success
 * notice.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.PkRuleResponse;
import com.example.module_commonlib.bean.response.RoomPkInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface VoicePkContract {

    interface VoicePkView extends LoadingView {
        void onPkStarted();
        void onPkAccepted();
        void onPkRejected();
        void showPkInfo(RoomPkInfoResponse response);
        void showPkRule(PkRuleResponse response);
        /**
         * VoicePkPresenterImpl calls this when finishPk succeeds.
         */
        void clearDisposables();
    }

    interface VoicePkPresenter extends MvpPresenter<VoicePkView> {
        void startPk(Map<String, Object> params);
        void loadPkInfo(Map<String, Object> params);
        void endPk(Map<String, Object> params);
        void loadPkRule(Map<String, Object> params);
        void acceptPk(Map<String, Object> params);
        /**
         * Backed by the clearMicList endpoint; success arrives as onPkRejected.
         */
        void rejectPk(Map<String, Object> params);
    }
}
