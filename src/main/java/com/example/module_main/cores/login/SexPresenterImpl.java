/*
 * Sends the chosen sex as a tourist-login request and, on success, stores the returned login data
 * and refreshes app state. updateSex builds the request body. onNext saves the login through
 * LoginHelper, runs clearDisposables for the app-wide side effects, and only then calls
 * onSexUpdated. The view is therefore notified after storage, event posting and the main-screen
 * reload have been triggered.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import android.util.ArrayMap;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.LoginInfoResponse;
import com.example.module_main.MainActivity;
import com.example.module_main.dimain.MySubscriber;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.Map;

public class SexPresenterImpl extends BasePresenter<SexContract.SexView> implements SexContract.SexPresenter {
    /**
     * Package-private, so only code in the login package can create this presenter.
     */
    SexPresenterImpl(SexContract.SexView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void updateSex(int sex) {
        // The body holds the single key "sex" mapped to the int passed in; for sex 1 the request
        // carries {sex=1}.
        final Map<String, Object> params = new ArrayMap<>();
        params.put("sex", sex);

        subscribe2(activityComponent.loginAsTouristWithBody(params), new MySubscriber<LoginInfoResponse.DataBean>(view) {
            @Override
            public void onNext(LoginInfoResponse.DataBean data) {
                LoginHelper.saveLoginInfo(data);
                clearDisposables();
                view.onSexUpdated();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    // Marks the tourist login ("isyouke" "0"), notifies listeners of the login and refreshes the main screen.
    private void clearDisposables() {
        PreferenceUtil.setString("isyouke", "0");
        org.greenrobot.eventbus.EventBus.getDefault().post(new PubEventBusBean("loginBackRefresh"));
        // The IM listener is registered only when TUIKit has configs, and it only logs when the
        // account is forced offline.
        if (TUIKit.getConfigs() != null) {
            TUIKit.addIMEventListener(new IMEventListener() {
                @Override
                public void onForceOffline() {
                    Logger.e("im login onForceOffline: ","im在其它终端登录");
                }
            });
        }

        // MainActivity.instance is a static reference; when it is null, no main-screen reload
        // happens.
        if(MainActivity.instance != null){
            MainActivity.instance.loadData(true);
        }


    }
}
