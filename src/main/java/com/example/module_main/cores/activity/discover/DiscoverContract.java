/*
 * Declares both sides of the game discover screen. The view receives the header response or an
 * empty state and inherits LoadingView, and the presenter issues the header request for a game id.
 */
package com.example.module_main.cores.activity.discover;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.GameSecondTopRequest;
import com.example.module_commonlib.bean.response.GameSecondTopResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

/**
 * 发现游戏界面契约
 */
public interface DiscoverContract {
    interface View2 extends LoadingView {
        public void showGameInfo(GameSecondTopResponse response);

        public void showEmpty();
    }

    interface Presenter extends MvpPresenter<View2> {


        /**
         * The result comes back through View2.showGameInfo.
         */
        void requestGameTop(GameSecondTopRequest gameSecondTopRequest);
    }
}
