/*
 * Sends a registration to the shared API service's registerPassword call. On success it passes the
 * returned login data to the view; on failure it calls the view's failure callback after
 * MySubscriber's own error handling.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.RegisterRequest;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_main.dimain.MySubscriber;

public class RegisterPresenterImpl extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {
    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void register(RegisterRequest request) {

        // Here MySubscriber gets only the view, without the two flags that the login presenters
        // pass.
        subscribe2(activityComponent.registerPassword(request), new MySubscriber<LoginInfoResponse.DataBean>(view) {

            @Override
            public void onNext(LoginInfoResponse.DataBean dataBean) {
                deliverRegisterSuccess(dataBean);
            }

            private void deliverRegisterSuccess(LoginInfoResponse.DataBean dataBean) {
                view.onRegisterSuccess(dataBean);
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs before onRegisterFailed, so MySubscriber's default error
                // handling is kept and the view is told afterwards.
                super.onError(throwable);
                view.onRegisterFailed();
            }

        });
    }
}
