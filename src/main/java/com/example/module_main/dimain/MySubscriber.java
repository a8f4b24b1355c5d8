/*
 * Base observer for network calls. It drives an optional LoadingView and turns errors into
 * feedback for the user. onStart shows loading unless isControlLoading is set, and onError and
 * onComplete both hide it. NetErrorException types 999 and 301 end the session: IM logout, cleared
 * login info, all voice channels left, a toast, navigation to the guidance screen, and removal of
 * the float window. Type 303 opens a route. Other error messages appear as a standard toast or a
 * ToastPopup, chosen by topToast.
 */
package com.example.module_main.dimain;

import android.text.TextUtils;

import com.example.module_commonlib.Utils.ErrorCodes;
import com.example.module_commonlib.Utils.ToastPopup;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.push.GuidanceRouter;
import com.example.module_commonlib.Utils.push.LoginHelper;
import com.example.module_commonlib.base.BaseObserver;
import com.example.module_commonlib.di.didata.NetErrorException;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceEngineWrapper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow;

import java.net.UnknownHostException;

public abstract class MySubscriber<T> extends BaseObserver<T> {
    private LoadingView apiBaseView;
    //是否控制显示加载状态
    private boolean isControlLoading;
    private boolean isNeedFinishAfterError = false;
    private boolean topToast = false;

    public MySubscriber() {
    }

    public MySubscriber(LoadingView apiBaseView) {
        this.apiBaseView = apiBaseView;
    }

    public MySubscriber(LoadingView apiBaseView, boolean isControlLoading) {
        this.apiBaseView = apiBaseView;
        this.isControlLoading = isControlLoading;
    }

    public MySubscriber(LoadingView apiBaseView, boolean isControlLoading, Boolean topToast) {
        this.apiBaseView = apiBaseView;
        this.isControlLoading = isControlLoading;
        this.topToast = topToast;
    }

    public void setApiBaseView(LoadingView apiBaseView) {
        this.apiBaseView = apiBaseView;
    }

    /**
     * Returns this so the setting can be chained onto a new subscriber.
     */
    public MySubscriber<T> setControlLoading(boolean controlLoading) {
        isControlLoading = controlLoading;
        return this;
    }

    public MySubscriber<T> setNeedFinishAfterError(boolean needFinishAfterError) {
        isNeedFinishAfterError = needFinishAfterError;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When isControlLoading is true, the caller shows loading itself, but hideLoadingView
        // still runs on error and on completion.
        if (apiBaseView != null && !isControlLoading) apiBaseView.showLoadingView();
    }

    /**
     * Passes the code to ErrorCodes.handleErrorCode; onError here does not call it.
     */
    public void onErrorCodeDeal(int errorCode) {
        ErrorCodes.handleErrorCode(errorCode);
    }

    @Override
    public void onError(Throwable e) {
        // Hiding the view first means every error path clears the loading state, including
        // throwables that are not handled below.
        hideLoadingView();
        if (e instanceof NetErrorException) {
            NetErrorException netErrorException = (NetErrorException) e;

            // Types 999 and 301 run the full logout sequence; the IM logout is asynchronous, so
            // the steps after it do not wait for it.
            if (netErrorException.getErrorType() == 999 || netErrorException.getErrorType() == 301) {
                IMLoginOut();
                LoginHelper.clearLoginInfo();
                VoiceEngineWrapper.leaveAllChannels();
                ToastUtils.showShortToast(netErrorException.getMessage());
                GuidanceRouter.navigateToGuidance();

                if (FloatWindow.get() != null)  FloatWindow.destroy();

            }else if (netErrorException.getErrorType() == 303){
                ActToActManager.toActivity("/main/YoungModuleActivity");
            } else if (!TextUtils.isEmpty(netErrorException.getMessage())) {
                // The message is shown only when it is non-empty; topToast picks the standard
                // short toast or the popup.
                if (!topToast) com.blankj.utilcode.util.ToastUtils.showShort(netErrorException.getMessage());
                else ToastPopup.showToast(netErrorException.getMessage());
            }

        } else if (e instanceof UnknownHostException) {
            // A DNS failure produces a fixed "network unavailable" message; any other throwable
            // type only hides loading.
            if (!topToast) com.blankj.utilcode.util.ToastUtils.showShort("当前网络不可用,请检查您的网络配置");
            else ToastPopup.showToast("当前网络不可用,请检查您的网络配置");
        }
    }

    @Override
    public void onComplete() {
        com.orhanobut.logger.Logger.e("MySubscriber_2 onComplete", new Object[0]);

        hideLoadingView();
    }

    /**
     * The results of the IM logout are only logged, and a failure does not stop the rest of the
     * logout.
     */
    private static void IMLoginOut() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                com.orhanobut.logger.Logger.d("IMLoginOut", "logout failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess() {
                com.orhanobut.logger.Logger.d("IMLoginOut", "IMLoginOut_success ");
            }
        });
    }

    public void hideLoadingView() {
        // Safe to call when no LoadingView was given; the call then does nothing.
        if (apiBaseView != null) apiBaseView.hideLoadingView();
    }
}
