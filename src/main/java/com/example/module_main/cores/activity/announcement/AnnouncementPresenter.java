/*
 * Fetches announcement history through the static ApiClient.apiService's getJiguangHistory call
 * and passes the caller's parameter map on unchanged. The two load methods make the same request;
 * only the timestamp in the map differs. They differ only in which view callback receives the
 * result: the first page replaces the list and a later page is appended.
 */
package com.example.module_main.cores.activity.announcement;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.AnnouncementHistoryBean;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class AnnouncementPresenter extends BasePresenter<AnnouncementContract.AnnouncementViewContract> implements AnnouncementContract.AnnouncementPresenterContract {

    public AnnouncementPresenter(AnnouncementContract.AnnouncementViewContract view) {
        super(view);
        // Uses the static ApiClient.apiService for requests.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadFirstPage(Map<String, Object> params) {
        // Only onNext is overridden, so the response's message list reaches the view unfiltered.
        // The view handles a null or empty list.
        subscribe2(activityComponent.getJiguangHistory(params), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                // The result is cast to AnnouncementHistoryBean, so any other response type would
                // throw ClassCastException here.
                handleResult((AnnouncementHistoryBean) object);
            }

            public void handleResult(AnnouncementHistoryBean response) {
                ((AnnouncementContract.AnnouncementViewContract) AnnouncementPresenter.this.view).showAnnouncements(response.getMessage());
            }
        });
    }

    @Override
    public void loadNextPage(Map<String, Object> params) {
        // Same request as loadFirstPage. The result goes to appendAnnouncements, which ends paging
        // when the list is empty.
        subscribe2(activityComponent.getJiguangHistory(params), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                handleResult((AnnouncementHistoryBean) object);
            }

            public void handleResult(AnnouncementHistoryBean response) {
                ((AnnouncementContract.AnnouncementViewContract) AnnouncementPresenter.this.view).appendAnnouncements(response.getMessage());
            }
        });
    }
}
