/*
 * Pairs the splash presenter, which issues the app init request, with the splash view, which
 * receives the result or an error callback.
 */
package com.example.module_main.splash;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.AppInitBean;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface SplashContract {
    interface SplashPresenter extends MvpPresenter<SplashView> {
        void requestAppInit();
    }

    interface SplashView extends LoadingView {
        void onAppInit(AppInitBean result);

        void onInitError();
    }
}
