/*
 * Pairs a presenter that submits a parameter map with a view told through onRefreshDone once the
 * submission succeeds, on the shared MVP base contracts.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface RefreshContract {
    interface RefreshPresenterContract extends MvpPresenter<RefreshViewContract> {
        void submitAction(Map<String, Object> params);
    }

    interface RefreshViewContract extends LoadingView {
        void onRefreshDone();
    }
}
