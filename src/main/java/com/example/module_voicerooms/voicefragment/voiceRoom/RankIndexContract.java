/*
 * Pairs a presenter that loads a voice room rank index from a parameter map with a loading-capable
 * view that displays the resulting VoiceRoomRankIndexResponse.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomRankIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface RankIndexContract {
    interface Presenter extends MvpPresenter<RankIndexContract.View2> {
        void loadRankIndex(Map<String, Object> map);

    }

    interface View2 extends LoadingView {
        void showRankIndex(VoiceRoomRankIndexResponse response);

    }
}
