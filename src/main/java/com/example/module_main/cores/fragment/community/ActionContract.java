/*
 * Pairs a presenter that submits a parameter map with a view that is told when that submission
 * succeeds, both built on the shared MVP base contracts.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface ActionContract {
    interface ActionPresenterContract extends MvpPresenter<ActionViewContract> {
        void submitAction(Map<String, Object> params);
    }

    interface ActionViewContract extends LoadingView {
        void onActionDone();
    }
}
