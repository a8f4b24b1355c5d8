/*
 * Sends audit parameters to one of two endpoints: saveOrUpdateAudit for submitPrimary and
 * updateCompanionAudit for submitSecondary. Either reply calls onAuthSuccess. The service comes
 * from ApiClient.apiService in the constructor, and each MySubscriber is handed the view.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

import okhttp3.ResponseBody;
import com.example.module_commonlib.di.ApiClient;

public class AuthSubmitPresenterImpl extends BasePresenter<AuthSubmitContract.AuthSubmitView> implements AuthSubmitContract.AuthSubmitPresenter {

    public AuthSubmitPresenterImpl(AuthSubmitContract.AuthSubmitView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void submitPrimary(Map<String, Object> params) {
        // The response body is never read; any value emitted counts as success.
        subscribe2(activityComponent.saveOrUpdateAudit(params), new MySubscriber<ResponseBody>(view) {
            @Override
            public void onNext(ResponseBody responseBody) {
                view.onAuthSuccess();
            }
        });
    }

    @Override
    public void submitSecondary(Map<String, Object> params) {
        subscribe2(activityComponent.updateCompanionAudit(params), new MySubscriber<ResponseBody>(view) {
            @Override
            public void onNext(ResponseBody responseBody) {
                view.onAuthSuccess();
            }
        });
    }


}
