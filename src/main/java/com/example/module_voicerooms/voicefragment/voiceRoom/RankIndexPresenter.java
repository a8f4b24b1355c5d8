/*
 * Fetches the rank index through the shared API service's getNoticeList call and hands the cast
 * VoiceRoomRankIndexResponse to the view's showRankIndex.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.VoiceRoomRankIndexResponse;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class RankIndexPresenter extends BasePresenter<RankIndexContract.View2> implements RankIndexContract.Presenter{

    public RankIndexPresenter(RankIndexContract.View2 view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadRankIndex(Map<String, Object> map) {
        // Unlike the other presenters in this package, this subscriber is built with the view
        // passed in, and the subscriber's constructor decides what it does with it.
        subscribe2(activityComponent.getNoticeList(map), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                deliverRankIndex((VoiceRoomRankIndexResponse)o);

            }
            public void deliverRankIndex(VoiceRoomRankIndexResponse response) {
                view.showRankIndex(response);
            }

        });
    }

}
