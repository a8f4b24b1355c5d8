/*
 * Loads song lines by sending the caller's parameter map to getLinesList on ApiClient.apiService,
 * which the constructor stores in activityComponent. The response is cast and handed to the view's
 * showSongLines.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SongsLinesResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class SongsLinesPresenter extends BasePresenter<SongsLinesContract.SongsLinesViewContract> implements SongsLinesContract.SongsLinesPresenterContract{


    public SongsLinesPresenter(SongsLinesContract.SongsLinesViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadSongLines(Map<String, Object> params) {
        // Uses the no-argument MySubscriber and has no onError override, so this class does not
        // forward a failed request to the view.
        subscribe2(activityComponent.getLinesList(params), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                handleSongLines((SongsLinesResponse) t);
            }

            public void handleSongLines(SongsLinesResponse response) {
                view.showSongLines(response);
            }
        });
    }
}
