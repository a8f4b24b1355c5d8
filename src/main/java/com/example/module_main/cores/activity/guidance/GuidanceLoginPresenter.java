/*
 * Implements GuidanceLoginContract by turning each login request into an ApiClient.apiService
 * call, run through subscribe2 with a MySubscriber. Each subscriber's onNext goes through a local
 * handleLoginInfo that calls the matching view success method. The view hears only about successes
 * here; errors stay with MySubscriber's own handling.
 */
package com.example.module_main.cores.activity.guidance;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

public class GuidanceLoginPresenter extends BasePresenter<GuidanceLoginContract.View2> implements GuidanceLoginContract.Presenter {
    public GuidanceLoginPresenter(GuidanceLoginContract.View2 view) {
        super(view);
        // Every request goes through the shared ApiClient.apiService.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loginWithPhoneToken(String phoneToken) {

        // Phone and tourist logins use the one-argument MySubscriber and override onError only to
        // call super, so their error path is the default one. Unlike LoginPresenter, the phone
        // token is sent here without a stored user id.
        subscribe2(activityComponent.verifyLoginToken(phoneToken), new MySubscriber<LoginInfoResponse.DataBean>(view) {
            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                handleLoginInfo(dataBean);
            }

            public void handleLoginInfo(LoginInfoResponse.DataBean response) {
                view.onPhoneLoginSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    public void loginWithQq(QQLoginInfoRequest qqBean) {
        // QQ and WeChat logins pass (view, false, true) to MySubscriber and keep its onError
        // unchanged.
        subscribe2(activityComponent.loginByQq(qqBean), new MySubscriber<LoginInfoResponse.DataBean>(view,false, true) {

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                handleLoginInfo(dataBean);
            }

            public void handleLoginInfo(LoginInfoResponse.DataBean response) {
                view.onQqLoginSuccess(response);
            }

        });

    }

    @Override
    public void loginWithWeChat(String code) {
        subscribe2(activityComponent.loginByWx(code), new MySubscriber<LoginInfoResponse.DataBean>(view,false, true) {

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                handleLoginInfo(dataBean);
            }

            public void handleLoginInfo(LoginInfoResponse.DataBean response) {
                view.onWeChatLoginSuccess(response);
            }

        });
    }

    @Override
    public void requestLoginInfo() {
        // Calls loginAsTourist with no parameters; the result goes to onTouristLoginSuccess.
        subscribe2(activityComponent.loginAsTourist(), new MySubscriber<LoginInfoResponse.DataBean>(view) {
            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                handleLoginInfo(dataBean);
            }

            public void handleLoginInfo(LoginInfoResponse.DataBean response) {
                view.onTouristLoginSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
}
