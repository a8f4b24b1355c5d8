/*
 * Sends the recently-viewed requests through ApiClient.apiService and routes each result to one
 * view callback. Both page loads call getRecentlyViewedList with the map the activity built. Only
 * the callback differs: showList replaces the list and showMoreList appends to it.
 */
package com.example.module_main.cores.mine.recently;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.RecentlyViewedIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;
import com.example.module_commonlib.di.ApiClient;

public class RecentlyViewedPresenter extends BasePresenter<RecentlyViewedContract.View2> implements RecentlyViewedContract.Presenter {
    public RecentlyViewedPresenter(RecentlyViewedContract.View2 view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadFirstPage(Map<String, Object> map) {
        subscribe2(activityComponent.getRecentlyViewedList(map),
                new MySubscriber<RecentlyViewedIndexResponse>(view) {
                    @Override
                    public void onNext(RecentlyViewedIndexResponse response) {
                        view.showList(response);
                    }
                });
    }

    @Override
    public void loadNextPage(Map<String, Object> map) {
        subscribe2(activityComponent.getRecentlyViewedList(map),
                new MySubscriber<RecentlyViewedIndexResponse>(view) {
                    @Override
                    public void onNext(RecentlyViewedIndexResponse response) {
                        view.showMoreList(response);
                    }
                });
    }

    @Override
    public void clearHistory() {
        // The string returned by clearViewedRecord is ignored; any successful response triggers
        // refreshList, which makes the activity request page one again.
        subscribe2(activityComponent.clearViewedRecord(),
                new MySubscriber<String>(view) {
                    @Override
                    public void onNext(String s) {
                        view.refreshList();
                    }
                });
    }
}
