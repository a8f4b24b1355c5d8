/*
 * Contract for a leaderboard tab. The presenter takes a parameter map for each load. The view
 * receives data through showRankTotal, and finishRefresh lets RankListTotalPresenter stop the
 * pull-to-refresh indicator after a failed request.
 */
package com.example.module_main.cores.activity.ranking;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.RankListTotalResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public class RankListTotalContract {
    interface RankListTotalView extends LoadingView {
        void showRankTotal(RankListTotalResponse rankListTotalResponse);

        void finishRefresh();
    }

    interface Presenter extends MvpPresenter<RankListTotalView> {
        void loadRankTotal(Map<String, Object> params);
    }
}
