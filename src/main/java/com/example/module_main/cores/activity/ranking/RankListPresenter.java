/*
 * Presenter that fetches ladder data from the shared API service's queryLadderGift call and hands
 * each emitted result straight to the view's showRankLadder. It is built with its view, and
 * loadRankLadder takes no parameters, so every call issues the same request.
 */
package com.example.module_main.cores.activity.ranking;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.RankLadderListResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

public class RankListPresenter extends BasePresenter<RankListContract.View2> implements RankListContract.Presenter {
    public RankListPresenter(RankListContract.View2 view) {
        super(view);
        // The presenter uses the shared static ApiClient.apiService rather than creating its own
        // service instance.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadRankLadder() {
        // The cast assumes queryLadderGift emits a RankLadderListResponse. onError is not
        // overridden here, so failures get only MySubscriber's handling.
        subscribe2(activityComponent.queryLadderGift(), new MySubscriber(){
            @Override
            public void onNext(Object o) {
                handleRankLadder((RankLadderListResponse) o);
            }

            public void handleRankLadder(RankLadderListResponse rankLadderListResponse) {
                view.showRankLadder(rankLadderListResponse);
            }
        });
    }
}
