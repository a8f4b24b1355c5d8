/*
 * Pairs a presenter that loads room details and a leaderboard from parameter maps with a
 * loading-capable view. The view shows each result and has two failure hooks: one receives the
 * Throwable and the other takes no argument.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.RankListTotalResponse;
import com.example.module_commonlib.bean.response.VoiceRoomFindBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface RoomRankContract{
    interface Presenter extends MvpPresenter<RoomRankContract.View2> {
        void loadRoomInfo(Map<String, Object> map);

        void loadRankList(Map<String, Object> map);

    }

    interface View2 extends LoadingView {
        void showRoomInfo(VoiceRoomFindBean.DataBean dataBean);
        void showRankList(RankListTotalResponse response);
        void onRankLoadFailed();
        void showError(Throwable throwable);
    }
}
