/*
 * Drives the blacklist screen against ApiClient.apiService. loadBlackList sends getBlackList and
 * passes the reply to showBlackList, and moveOutBlackList sends the given request and calls
 * onMoveOutSuccess. Both methods hand their request to subscribe2 with a MySubscriber built with
 * the view.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.BlackListMoveOutRequest;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.List;
import com.example.module_commonlib.di.ApiClient;

public class BlackListPresenterImpl extends BasePresenter<BlackListContract.BlackListView> implements BlackListContract.BlackListPresenter {
    public BlackListPresenterImpl(BlackListContract.BlackListView view) {
        super(view);
        activityComponent = ApiClient.apiService;

    }

    @Override
    public void loadBlackList() {
        subscribe2(activityComponent.getBlackList(), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                // The reply is cast to a raw List and passed on unchecked, so its items are only
                // checked as BlackListResponse when the view reads them.
                deliver((List) t);
            }

            public void deliver(List<BlackListResponse> t1) {
                view.showBlackList(t1);
            }

        });
    }

    @Override
    public void moveOutBlackList(BlackListMoveOutRequest blackListMoveOutRequest) {
        subscribe2(activityComponent.moveOutBlackList(blackListMoveOutRequest), new MySubscriber(view) {
            @Override
            public void onNext(Object t) {
                deliver((String)t);
            }

            public void deliver(String responseBody) {
                view.onMoveOutSuccess();

            }

        });
    }
}
