/*
 * Implements LoginContract for GuidanceLoginActivity. Each login becomes an ApiClient.apiService
 * call run through subscribe2 with a MySubscriber whose onNext hands the DataBean to the matching
 * view success callback. Only successes reach the view; failures go to MySubscriber's own onError.
 */
package com.example.module_main.cores.activity.guidance;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.QQLoginInfoRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {
    /**
     * Package-private, so only classes in this package can build it; the shared
     * ApiClient.apiService is assigned before any request can run.
     */
    LoginPresenter(LoginContract.View2 view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loginWithPhoneToken(String phoneToken) {
        // The userId preference is read at call time and sent with the phone token, so the server
        // gets whatever id was last saved.
        subscribe2(activityComponent.verifyLoginTokenWithUser(phoneToken, PreferenceUtil.getString("userId")), new MySubscriber<LoginInfoResponse.DataBean>(view) {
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
        // QQ and WeChat use the (view, false, true) MySubscriber and keep its default onError.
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
}
