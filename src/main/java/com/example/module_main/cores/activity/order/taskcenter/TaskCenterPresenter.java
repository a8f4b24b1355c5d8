/*
 * Loads pending task pages and submits order status changes through ApiClient.apiService, passing
 * each successful response to the view. First and next pages use the same getPendingTasks request
 * and differ only in the callback: showFirstPage replaces the list and appendPage adds to it. A
 * successful changeCoinOrder call makes the view reload through retryLoad, and the returned string
 * is not examined.
 */
package com.example.module_main.cores.activity.order.taskcenter;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.TaskCenterResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class TaskCenterPresenter extends BasePresenter<TaskCenterContract.View2>
    implements TaskCenterContract.Presenter {
    public TaskCenterPresenter(TaskCenterContract.View2 view) {
        super(view);
        this.activityComponent = ApiClient.apiService;
    }


    @Override
    public void loadFirstPage(Map<String, Object> map) {
        subscribe2(activityComponent.getPendingTasks(map),
            new MySubscriber<TaskCenterResponse.DataBean>() {
            @Override
            public void onNext(TaskCenterResponse.DataBean response) {
                onFirstPage(response);
            }

            public void onFirstPage(TaskCenterResponse.DataBean response){
                view.showFirstPage(response);
            }
        });
    }

    @Override
    public void submitRefund(Map<String, Object> map) {
        // Only the status-change subscriber is given the view; both page loads use the no-argument
        // MySubscriber.
        subscribe2(activityComponent.changeCoinOrder(map), new MySubscriber<String>(this.view) {
            @Override
            public void onNext(String res) {
                onRefundSubmitted(res);
            }

            public void onRefundSubmitted(String res){
                view.retryLoad();
            }
        });
    }

    @Override
    public void loadNextPage(Map<String, Object> map) {
        // The map carries the view's page cursor. This method does not change it; the view
        // advances it in appendPage.
        subscribe2(activityComponent.getPendingTasks(map), new MySubscriber<TaskCenterResponse.DataBean>() {
            @Override
            public void onNext(TaskCenterResponse.DataBean response) {
                onNextPage(response);
            }

            public void onNextPage(TaskCenterResponse.DataBean response){
                view.appendPage(response);
            }
        });
    }
}
