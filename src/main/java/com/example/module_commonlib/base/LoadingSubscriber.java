/*
 * Wraps a BaseObserver so one request drives a loading indicator: onStart shows the LoadingView
 * unless silent is set, and onError or onComplete hides it again. The view and the silent flag
 * come from a constructor or from the setters. The setters must run before the subscription
 * starts, or onStart will not see their values. The class is abstract, so a subclass completes it.
 */
package com.example.module_commonlib.base;

import android.util.Log;

import com.example.module_loglib.AppLogger;
import com.example.module_commonlib.Utils.ErrorCodes;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public abstract class LoadingSubscriber<T> extends BaseObserver<T> {
    private LoadingView loadingView;
    /**
     * When true, onStart skips showing the view, but onError and onComplete still hide it.
     */
    private boolean silent;

    public LoadingSubscriber() {
    }

    public LoadingSubscriber(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public LoadingSubscriber(LoadingView loadingView, boolean silent) {
        this.loadingView = loadingView;
        this.silent = silent;
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Returns this so the call can be chained where the subscriber is built.
     */
    public LoadingSubscriber<T> setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    private boolean cancelable = false;

    public LoadingSubscriber<T> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null view means there is no indicator, so every show and hide call is guarded by a
        // null check.
        if (loadingView != null && !silent) {
            loadingView.showLoadingView();
        }
    }

    public void showMessage(int code) {
        // Passes the numeric error code on to ErrorCodes.handleErrorCode, which decides what the
        // user sees.
        ErrorCodes.handleErrorCode(code);
    }

    @Override
    public void onError(Throwable e) {
        // The log line appends the view's toString, so a null view prints as "null".
        Log.e("MyBaseSubscriber", e.toString() + loadingView);
        if (loadingView != null) {
            loadingView.hideLoadingView();
        }
    }


    @Override
    public void onComplete() {
        if (loadingView != null) {
            loadingView.hideLoadingView();
        }
    }

    /**
     * 退出IM账号
     */
    private static void logoutIm() {
        // Both callbacks only log the IM logout result under the IMLoginOut tag. Neither outcome
        // changes any state held here.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                AppLogger.log("IMLoginOut", "logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                AppLogger.log("IMLoginOut", "IMLoginOut_success ");
            }
        });
    }


}
