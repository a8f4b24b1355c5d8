/*
 * Loads the personal page's user info, share-platform data and app configuration from the shared
 * API service. Each method subscribes through subscribe2. On error, each first runs MySubscriber's
 * default error handling and then calls the view's matching error callback, so a failed request
 * reaches both MySubscriber and the view.
 */
package com.example.module_main.cores.mine;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.response.UserInfoResponse;
import com.example.module_main.dimain.MySubscriber;
import com.example.module_commonlib.di.ApiClient;

public class MinePresenterImpl extends BasePresenter<MineContract.MineView> implements MineContract.MinePresenter {
    public MinePresenterImpl(MineContract.MineView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadUserInfo() {
        // With no stored token the method returns before any request is made, so neither
        // onUserInfoLoaded nor onUserInfoError is called.
        if (CommonUtils.isTokenEmpty()) {
            return;
        }
        subscribe2(activityComponent.getUserInfo(), new MySubscriber<UserInfoResponse.DataBean>() {
            @Override
            public void onNext(UserInfoResponse.DataBean data) {
                view.onUserInfoLoaded(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onUserInfoError();
            }
        });
    }

    // Loads the share platform settings.
    @Override
    public void clearDisposables() {
        // The data comes from the getInvitePosterUrl endpoint and is delivered as a SharePlatBean.
        subscribe2(activityComponent.getInvitePosterUrl(), new MySubscriber<SharePlatBean>() {
            @Override
            public void onNext(SharePlatBean data) {
                view.onSharePlatLoaded(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSharePlatError();
            }
        });
    }

    @Override
    public void loadConfig() {
        // Only this load passes the view to MySubscriber; the other two use its no-argument
        // constructor.
        subscribe2(activityComponent.getAppConfigs(), new MySubscriber<ConfigBean>(view) {
            @Override
            public void onNext(ConfigBean data) {
                view.onConfigLoaded(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onConfigError();
            }
        });
    }
}
