/*
 * Implements the growth presenter by pairing each contract method with one request on the shared
 * API service and forwarding its result to the view. Each request is handed to subscribe2 together
 * with an anonymous MySubscriber. That subscriber's onNext calls the view's success method, and
 * its onError first runs the base handler, then the matching error method. No state is kept beyond
 * the API service and the view inherited from BasePresenter.
 */
package com.example.module_main.cores.activity.growth;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.GrouwingCenterBean;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.List;
import java.util.Map;

public class GrowthPresenterImpl extends BasePresenter<GrowthContract.GrowthView> implements GrowthContract.GrowthPresenter {

    public GrowthPresenterImpl(GrowthContract.GrowthView view) {
        super(view);
        // Taken from ApiClient.apiService at construction; every request below goes through it.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadGrowthCenter() {
        // The member request's data goes straight to showGrowthCenter; on failure the base onError
        // runs before showGrowthCenterError.
        subscribe2(activityComponent.getUserMember(), new MySubscriber<GrouwingCenterBean.DataBean>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showGrowthCenterError(e);
            }

            @Override
            public void onNext(GrouwingCenterBean.DataBean data) {
                view.showGrowthCenter(data);
            }
        });
    }

    @Override
    public void loadPrivileges(Map<String, Object> map) {
        // The only subscriber here built with an extra true argument; the map is passed to
        // getLevelPrivileges unchanged.
        subscribe2(activityComponent.getLevelPrivileges(map), new MySubscriber<List<GrouwingCenterBean.PrivilegesBean>>(view, true) {
            @Override
            public void onNext(List<GrouwingCenterBean.PrivilegesBean> data) {
                view.showPrivileges(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showPrivilegesError(e);
            }
        });
    }

    @Override
    public void clearDisposables() {
        // Unlike the other requests, this subscriber is built without the view; the getCheckList
        // result is shown through showDiscoverInit.
        subscribe2(activityComponent.getCheckList(), new MySubscriber<DiscoverInitBean.DataBean>() {

            @Override
            public void onNext(DiscoverInitBean.DataBean data) {
                view.showDiscoverInit(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showDiscoverInitError(e);
            }
        });
    }

    @Override
    public void loadCheckIn() {

        // Check-in takes no parameters; its data is handed unchanged to showCheckIn.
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
    public void saveProfile(Map<String, Object> map) {
        // The String payload of receiveTaskExp is ignored; success is reported only as
        // showSaveSuccess.
        subscribe2(activityComponent.receiveTaskExp(map), new MySubscriber<String>(view) {
            @Override
            public void onNext(String data) {
                view.showSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showSaveError(e);
            }
        });
    }
}
