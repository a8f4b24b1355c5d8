/*
 * Fetches a game's header data for the discover screen and hands it to the view. The constructor
 * takes its service from ApiClient. requestGameTop subscribes to getGameSecondTop through
 * subscribe2 with a MySubscriber built on the view, and each emitted item is cast and passed to
 * showGameInfo.
 */
package com.example.module_main.cores.activity.discover;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.GameSecondTopRequest;
import com.example.module_commonlib.bean.response.GameSecondTopResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

/**
 * 发现游戏界面Presenter
 */
public class DiscoverPresenter extends BasePresenter<DiscoverContract.View2> implements DiscoverContract.Presenter {

    public DiscoverPresenter(DiscoverContract.View2 view) {
        super(view);
        // activityComponent comes from ApiClient.apiService, so that component must be set
        // before this presenter is built.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void requestGameTop(GameSecondTopRequest gameSecondTopRequest) {
        subscribe2(activityComponent.getGameSecondTop(gameSecondTopRequest), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The cast assumes every emitted item is a GameSecondTopResponse; any other type
                // throws ClassCastException.
                GameSecondTopResponse response = (GameSecondTopResponse) o;
                handleResponse(response);
            }

            public void handleResponse(GameSecondTopResponse response) {
                // Qualified with DiscoverPresenter.this so it reaches the presenter's view rather
                // than a member of the subscriber.
                DiscoverPresenter.this.view.showGameInfo(response);
            }

        });
    }
}
