/*
 * Requests a tourist login from the API service and hands the returned login data to the view's
 * onLoginSuccess. Failures get only the subscriber's default error handling.
 */
package com.example.module_main.cores.activity.guidance;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

public class GuidancePresenterImpl extends BasePresenter<NavigationContract.View2> implements NavigationContract.Presenter {
    public GuidancePresenterImpl(NavigationContract.View2 view) {
        super(view);
        // The service is taken from the static ApiClient.apiService after the base constructor
        // runs, so the tourist login call below goes through that instance.
        activityComponent= ApiClient.apiService;
    }

    @Override
    public void enterAsTourist() {
        subscribe2(activityComponent.loginAsTourist(), new MySubscriber<LoginInfoResponse.DataBean>(view) {
            @Override
            public void onNext(LoginInfoResponse.DataBean data) {
                handleLogin(data);
            }

            public void handleLogin(LoginInfoResponse.DataBean data) {
                view.onLoginSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
               // Only defers to the base subscriber, so no view method reports a failed tourist
               // login here.
               super.onError(e);
            }
        });

    }
}
