/*
 * Submits a RegisterRequest through the shared API service and tells RegisterView when it
 * succeeds.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.RegisterRequest;
import com.example.module_main.dimain.MySubscriber;

public class RegisterPresenterImpl2 extends BasePresenter<RegisterContract2.RegisterView> implements RegisterContract2.RegisterPresenter {

    public RegisterPresenterImpl2(RegisterContract2.RegisterView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void register(RegisterRequest request) {
        // The request goes to the resetPassword endpoint, and the returned String is ignored: any
        // successful emission triggers onRegisterSuccess. Errors are handled only by
        // MySubscriber's own onError.
        subscribe2(activityComponent.resetPassword(request), new MySubscriber<String>(view, false, true) {
            @Override
            public void onNext(String data) {
                view.onRegisterSuccess();
            }
        });
    }
}
