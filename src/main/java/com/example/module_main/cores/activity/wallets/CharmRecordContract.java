/*
 * Defines the view and presenter pair for charm records: the presenter takes a request map and
 * fetches a CharmRcordResponse, and the view receives it through one of two display callbacks.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CharmRcordResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.HashMap;

public interface CharmRecordContract {

    interface CharmRecordView extends LoadingView {

        /**
         * Both callbacks take the whole response object; neither one unwraps a list from it.
         */
        void showIncomeRecords(CharmRcordResponse response);
        void showExpenseRecords(CharmRcordResponse response);
    }

    interface CharmPresenterApi extends MvpPresenter<CharmRecordView> {
        /*
        * 获取收入
        * */
        void loadIncomeRecords(HashMap<String,Object> map);

        /*
        * 获取支出
        * */
        void loadExpenseRecords(HashMap<String,Object> map);
    }
}
