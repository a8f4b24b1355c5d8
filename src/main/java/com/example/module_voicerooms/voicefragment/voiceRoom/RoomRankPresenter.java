/*
 * Runs two independent requests through the shared API service. findChatroom yields a
 * VoiceRoomFindBean.DataBean for showRoomInfo, and queryLeaderBoard yields a RankListTotalResponse
 * for showRankList. Neither load method calls the other.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.RankListTotalResponse;
import com.example.module_commonlib.bean.response.VoiceRoomFindBean;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class RoomRankPresenter extends BasePresenter<RoomRankContract.View2> implements RoomRankContract.Presenter {
    public RoomRankPresenter(RoomRankContract.View2 view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadRoomInfo(Map<String, Object> map) {
        subscribe2(activityComponent.findChatroom(map), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                deliverRoomInfo((VoiceRoomFindBean.DataBean)o);

            }
            public void deliverRoomInfo(VoiceRoomFindBean.DataBean dataBean) {
                view.showRoomInfo(dataBean);
            }
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                view.showError(e);
            }

        });
    }

    @Override
    public void loadRankList(Map<String, Object> map) {
        subscribe2(activityComponent.queryLeaderBoard(map), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                deliverRankList((RankListTotalResponse)o);

            }
            public void deliverRankList(RankListTotalResponse response) {
                view.showRankList(response);
            }
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                view.onRankLoadFailed();
            }
        });
    }
}
