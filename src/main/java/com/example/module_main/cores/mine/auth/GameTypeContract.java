/*
 * Declares a view that receives the list of games with their levels, plus error and finished
 * callbacks, and a presenter with one load call that takes no arguments.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.GameTypeAndLevelResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;

public interface GameTypeContract {
    interface GameTypeView extends LoadingView {
        void onGameTypesLoaded(List<GameTypeAndLevelResponse.DataBean> data);

        void onGameTypesError();

        void onGameTypesFinished();
    }

    interface GameTypePresenter extends MvpPresenter<GameTypeView> {
        void loadGameTypes();
    }
}
