/*
 * Serves the discover screen by turning each contract request into one call on the shared API
 * service and forwarding the result to the view. Every method passes the service's observable and
 * a MySubscriber to the inherited subscribe2, and onNext hands the data to the matching view
 * callback. The three loaders also override onError. Submission and download report only success.
 */
package com.example.module_main.cores.fragment.homefragment;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

import okhttp3.ResponseBody;

public class DiscoverPresenter extends BasePresenter<DiscoverContract.View> implements DiscoverContract.Presenter {
    public DiscoverPresenter(DiscoverContract.View view) {
        super(view);
        // Points the inherited activityComponent field at ApiClient.apiService, the object every
        // request below calls.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadDiscoverInit() {
        //获取发现页初始化数据
        subscribe2(activityComponent.getCheckList(), new MySubscriber<DiscoverInitBean.DataBean>() {
            @Override
            public void onNext(DiscoverInitBean.DataBean data) {
                view.showDiscoverInit(data);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the shared error handling happens before the view
                // receives the same Throwable.
                super.onError(e);
                view.showDiscoverInitError(e);

            }
        });
    }

    @Override
    public void checkIn() {
        //签到
        subscribe2(activityComponent.checkIn(), new MySubscriber<CheckInBean.DataBean>(view) {
            @Override
            public void onNext(CheckInBean.DataBean data) {
                view.showCheckIn(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showCheckInError(e);
            }
        });
    }

    @Override
    public void loadDiscoverList() {
        //获取发现页列表
        subscribe2(activityComponent.findNewDiscover(), new MySubscriber<DiscoverListBean.DataBean>() {
            @Override
            public void onNext(DiscoverListBean.DataBean data) {
                view.showDiscoverList(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showDiscoverListError(e);
            }
        });
    }

    @Override
    public void submitInvite(Map<String, Object> map) {
        //报名邀请
        subscribe2(activityComponent.beginOrder(map), new MySubscriber<String>() {
            @Override
            public void onNext(String data) {
                view.onSaveSuccess();
            }
        });
    }

    @Override
    public void downloadData() {
        subscribe2(activityComponent.readAgreement(), new MySubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody data) {
                // The body's content is not read; the view learns only that the request succeeded.
                view.onDownloadSuccess();
            }
        });
    }
}
