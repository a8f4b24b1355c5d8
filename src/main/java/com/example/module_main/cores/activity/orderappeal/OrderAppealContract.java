/*
 * Pairs the order appeal screen with its presenter: View2 receives the submit result, the cause
 * list and messages, while Presenter takes string-keyed parameter maps to submit an appeal and to
 * load causes.
 */
package com.example.module_main.cores.activity.orderappeal;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CauseListResponse;
import com.example.module_commonlib.bean.response.OrderApplealResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface OrderAppealContract {
    interface View2 extends LoadingView {


        void showSubmitSuccess(OrderApplealResponse.DataBean dataBean);

        void showCauseList(CauseListResponse causeListResponse);

        void showMessage(String message);

        void hideLoading();

    }

    interface Presenter extends MvpPresenter<View2> {

        void submitAppeal( Map<String, Object> data);


        void loadCauseList( Map<String, Object> map);
    }
}
