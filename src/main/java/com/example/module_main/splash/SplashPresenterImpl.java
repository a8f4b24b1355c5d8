/*
 * Sends the app init request for platform 1 with the installed version code through the shared
 * ApiClient service, and passes the outcome to the view. Every emitted value goes to onAppInit,
 * and a failure goes to onInitError. The view decides what to show next.
 */
package com.example.module_main.splash;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.AppInitBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.HashMap;
import java.util.Map;

public class SplashPresenterImpl extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {


    public SplashPresenterImpl(SplashContract.SplashView view) {
        super(view);
        // The API is taken from ApiClient.apiService rather than injected.
        this.activityComponent = ApiClient.apiService;

    }

    @Override
    public void requestAppInit() {
        Map<String, Object> map = new HashMap<>();

        // platformId is always 1 here; version is the version code of the installed app.
        map.put("platformId", 1);
        map.put("version", CommonUtils.getVersionCode(GApplication.getAppContext()));

        subscribe2(activityComponent.initApp(map), new MySubscriber() {
            @Override
            public void onNext(Object value) {
                // The value is cast to AppInitBean. A null passes through, and SplashActivity then
                // goes home just as on error; any other type throws ClassCastException.
                handleAppInit((AppInitBean) value);
            }

            public void handleAppInit(AppInitBean result) {
                view.onAppInit(result);
            }

            @Override
            public void onError(Throwable e) {
                view.onInitError();
            }
        });
    }
}
