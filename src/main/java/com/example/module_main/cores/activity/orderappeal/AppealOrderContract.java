/*
 * Defines the view and presenter pair for an order appeal: the presenter takes request parameters,
 * and the view is told when the submission succeeds.
 */
package com.example.module_main.cores.activity.orderappeal;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface AppealOrderContract {


    interface View2 extends LoadingView {
        void onAppealSubmitted();
    }

    interface Presenter extends MvpPresenter<View2> {
        void submitAppeal(Map<String, Object> params);
    }
}
