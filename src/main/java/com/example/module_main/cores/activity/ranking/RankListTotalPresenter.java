/*
 * Presenter for one leaderboard tab. loadRankTotal passes the caller's parameter map to
 * queryLeaderBoard, subscribes through subscribe2, and forwards each result to showRankTotal. On
 * error it first runs MySubscriber's default handling and then tells the view to stop its refresh
 * indicator, so a failed pull-to-refresh does not keep spinning.
 */
package com.example.module_main.cores.activity.ranking;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.RankListTotalResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class RankListTotalPresenter extends BasePresenter<RankListTotalContract.RankListTotalView> implements RankListTotalContract.Presenter {
    public RankListTotalPresenter(RankListTotalContract.RankListTotalView view) {
        super(view);
        // Uses the shared static ApiClient.apiService as the request source.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadRankTotal(Map<String, Object> params) {
        subscribe2(activityComponent.queryLeaderBoard(params), new MySubscriber(){
            @Override
            public void onNext(Object o) {
                // Assumes queryLeaderBoard emits a RankListTotalResponse; any other type throws
                // ClassCastException.
                handleRankTotal((RankListTotalResponse) o);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and the refresh indicator is closed only
                // after it.
                super.onError(e);
                view.finishRefresh();
            }

            // Passes the result through unchanged, including null, which showRankTotal then
            // ignores.
            public void handleRankTotal(RankListTotalResponse rankListTotalResponse) {
                view.showRankTotal(rankListTotalResponse);
            }
        });
    }
}
