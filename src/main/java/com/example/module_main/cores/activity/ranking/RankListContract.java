/*
 * Contract for the ladder ranking screen: the presenter exposes one load call, and the View2 view
 * receives the resulting RankLadderListResponse on top of LoadingView's methods.
 */
package com.example.module_main.cores.activity.ranking;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.RankLadderListResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public class RankListContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadRankLadder();
    }

    interface View2 extends LoadingView {
        void showRankLadder(RankLadderListResponse rankLadderListResponse);
    }
}
