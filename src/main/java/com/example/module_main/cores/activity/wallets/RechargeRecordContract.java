/*
 * Pairs the record screen's two loads, income and expense, with view methods that each receive a
 * list of WalletRecordIndexResponse items. Both loads take a WalletRecordIndexRequest.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.WalletRecordIndexRequest;
import com.example.module_commonlib.bean.response.WalletRecordIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;

public interface RechargeRecordContract {
    interface RechargeRecordView extends LoadingView{

        /**
         * Income and expense arrive through separate methods, so the view can keep the two lists
         * apart.
         */
        void showIncomeRecords(List<WalletRecordIndexResponse> list);

        void showExpenseRecords(List<WalletRecordIndexResponse> list);

        void onLoadStart();

        void onLoadEnd();
    }

    interface RechargeRecordPresenterApi extends MvpPresenter<RechargeRecordView>{
        void loadIncomeRecords(WalletRecordIndexRequest request);

        void loadExpenseRecords(WalletRecordIndexRequest request);
    }
}
