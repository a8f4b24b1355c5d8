/*
 * Fetches every game with its levels from getAllGamesAndLevels and passes the list unchanged to
 * onGameTypesLoaded. The API service is taken from ApiClient.apiService when the presenter is
 * built.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.GameTypeAndLevelResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.List;
import com.example.module_commonlib.di.ApiClient;

public class GameTypePresenterImpl extends BasePresenter<GameTypeContract.GameTypeView> implements GameTypeContract.GameTypePresenter {

    public GameTypePresenterImpl(GameTypeContract.GameTypeView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadGameTypes() {
        // subscribe2 runs the request with a MySubscriber that is given the view.
        subscribe2(activityComponent.getAllGamesAndLevels(), new MySubscriber<List<GameTypeAndLevelResponse.DataBean>>(view) {
            @Override
            public void onNext(List<GameTypeAndLevelResponse.DataBean> data) {
                view.onGameTypesLoaded(data);
            }
        });
    }
}
