/*
 * Sends the reject contract's two requests through ApiClient.apiService and hands each successful
 * result to the view. submitReject posts to changeCoinOrder and calls onRejectSuccess on a
 * response without examining the returned string. loadCauseList passes the CauseListResponse to
 * showCauseList unchanged.
 */
package com.example.module_main.cores.activity.order.rejectorder;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.CauseListResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class RejectOrderPresenter extends BasePresenter<RejectOrderContract.View2>
    implements RejectOrderContract.Presenter {
    public RejectOrderPresenter(RejectOrderContract.View2 view) {
        super(view);
        // Every request below is built from this service, which is taken from the static
        // ApiClient.apiService.
        this.activityComponent = ApiClient.apiService;
    }

    @Override
    public void submitReject(Map<String, Object> data) {
        subscribe2(activityComponent.changeCoinOrder(data),new MySubscriber<String>(this.view){
            @Override
            public void onNext(String o) {
                onSubmitted(o);
            }

            public void onSubmitted(String msg){
                view.onRejectSuccess();
            }
        });
    }

    @Override
    public void loadCauseList(Map<String, Object> data) {
        // Unlike the submitReject subscriber, this one is not given the view.
        subscribe2(activityComponent.getCauseList(data),new MySubscriber<CauseListResponse>(){

            @Override
            public void onNext(CauseListResponse o) {
                onCauseListLoaded(o);
            }

            public void onCauseListLoaded(CauseListResponse o){
                view.showCauseList(o);
            }
        });
    }
}
