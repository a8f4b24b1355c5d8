/*
 * Base RxJava-style observer for API calls that ties a request to a LoadingView and handles common
 * errors. onStart shows the loading view and onComplete or onError hides it. onError turns known
 * NetErrorException types into app-wide actions: forced re-login, a redirect to a young-user
 * screen, or a message toast. Subclasses provide the success handling.
 */
package com.example.module_voicerooms.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.ErrorCodes;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseObserver;
import com.example.module_commonlib.di.didata.NetErrorException;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_voicerooms.voiceactivity.VoiceRoomActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public abstract class ApiSubscriber<T> extends BaseObserver<T> {
    private LoadingView apiBaseView;
    /**
     * When true, onStart does not show the loading view, but onError and onComplete still hide it.
     * Callers are then responsible for showing it themselves.
     */
    private boolean isControlLoading;

    private boolean isNeedFinishAfterError = false;

    public ApiSubscriber() {
    }

    public ApiSubscriber(LoadingView apiBaseView) {
        this.apiBaseView = apiBaseView;
    }

    public ApiSubscriber(LoadingView apiBaseView, boolean isControlLoading) {
        this.apiBaseView = apiBaseView;
        this.isControlLoading = isControlLoading;
    }

    public void setApiBaseView(LoadingView apiBaseView) {
        this.apiBaseView = apiBaseView;
    }

    /**
     * 是否手动控制loading的隐藏显示
     */
    public ApiSubscriber<T> setControlLoading(boolean controlLoading) {
        isControlLoading = controlLoading;
        return this;
    }

    public ApiSubscriber<T> setNeedFinishAfterError(boolean needFinishAfterError) {
        isNeedFinishAfterError = needFinishAfterError;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no view set, as with the no-argument constructor, loading is not touched at all.
        if (apiBaseView != null && !isControlLoading) {
            apiBaseView.showLoadingView();
        }
    }

    /**
     * 扩展临时做 一些特异处理
     */
    public void onErrorCodeDeal(int code) {
        ErrorCodes.handleErrorCode(code);
    }

    @Override
    public void onError(Throwable e) {

        if (apiBaseView != null) {
            apiBaseView.hideLoadingView();
        }
        if(e instanceof  NetErrorException){
            NetErrorException e1 = (NetErrorException)e;
            // Types 999 and 301 force a re-login. The steps are: stop the open voice room's gift
            // timers, start IM logout, clear the stored login, open GuidanceActivity with
            // isagain=true and the error message, then remove any floating window.
            if( e1.getErrorType() == 999 || e1.getErrorType() == 301){
                if (VoiceRoomActivity.instance != null) {
                    VoiceRoomActivity.instance.stopGiftTimers();
                }
                IMLoginOut();
                LoginHelper.clearLoginInfo();
                Map<String, Object> map = new HashMap<>();
                map.put("isagain", true);
                map.put("loginAgainMsg", ((NetErrorException) e).getMessage());
                ActToActManager.toFlagsActivity("/main/GuidanceActivity", map, true);
                if(FloatWindow.get() != null) {
                    FloatWindow.destroy();
                }
            }else if(e1.getErrorType() == 303){
                ActToActManager.toActivity("/main/YoungModuleActivity");
            }else if(!TextUtils.isEmpty(e1.getMessage())) {
                ToastUtils.showShort(e1.getMessage());
            }
        }else if (e instanceof UnknownHostException) {
            ToastUtils.showShort("当前网络不可用,请检查您的网络配置");
        }
    }

    @Override
    public void onComplete() {
        if (apiBaseView != null) {
            apiBaseView.hideLoadingView();
        }
    }
    /**
     * 退出IM登录
     */
    private static void IMLoginOut() {
        // Logout runs asynchronously and its result is only logged. onError therefore clears login
        // info and navigates away without waiting for it.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                Logger.d("IMLoginOut", "logout failed. code: " + code + " errmsg: " + msg);
            }

            @Override
            public void onSuccess() {
                Logger.d("IMLoginOut", "IMLoginOut_success ");
            }
        });
    }
}
