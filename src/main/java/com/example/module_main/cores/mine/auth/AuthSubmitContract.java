/*
 * Pairs a loading-capable view with success, error and finished callbacks, and a presenter with
 * two submit calls that each take a parameter map.
 */
package com.example.module_main.cores.mine.auth;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface AuthSubmitContract {
    interface AuthSubmitView extends LoadingView {
        void onAuthSuccess();

        void onAuthError();

        void onAuthFinished();
    }

    interface AuthSubmitPresenter extends MvpPresenter<AuthSubmitView> {
        void submitPrimary(Map<String, Object> params);

        void submitSecondary(Map<String, Object> params);
    }
}
