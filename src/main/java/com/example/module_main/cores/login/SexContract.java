/*
 * Declares the MVP contract for choosing a sex: SexPresenter sends the chosen int value, and
 * SexView is told once the update succeeds.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface SexContract {
    interface SexView extends LoadingView {
        void onSexUpdated();
    }

    interface SexPresenter extends MvpPresenter<SexView> {
        void updateSex(int sex);
    }
}
