/*
 * Loads wallet records for two lists, both built from the same request type. Income records come
 * from getWithdrawRecords and expense records from getRechargeRecordList. Each result is cast to a
 * list of WalletRecordIndexResponse and passed to the matching view method, and errors go only
 * through MySubscriber's handling.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.WalletRecordIndexRequest;
import com.example.module_commonlib.bean.response.WalletRecordIndexResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.List;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.RechargeRecordView> implements RechargeRecordContract.RechargeRecordPresenterApi {
    public RechargeRecordPresenter(RechargeRecordContract.RechargeRecordView view) {
        super(view);
        // Both load methods read activityComponent, so it is set here from ApiClient.apiService.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadIncomeRecords(WalletRecordIndexRequest request) {
        subscribe2(activityComponent.getWithdrawRecords(request), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // Unchecked cast: a list of another element type passes here and fails later, when
                // the view reads an item.
                onIncomeRecordsLoaded((List<WalletRecordIndexResponse>) o);
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors reach MySubscriber unchanged, and showIncomeRecords is not called for a
                // failed load.
                super.onError(throwable);

            }


            public void onIncomeRecordsLoaded(List<WalletRecordIndexResponse> responses){
                view.showIncomeRecords(responses);
            }
        });
    }

    @Override
    public void loadExpenseRecords(WalletRecordIndexRequest request) {
        subscribe2(activityComponent.getRechargeRecordList(request), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // Same unchecked list cast as the income load; only the endpoint and the view
                // method differ.
                onExpenseRecordsLoaded((List<WalletRecordIndexResponse>) o);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

            }

            public void onExpenseRecordsLoaded(List<WalletRecordIndexResponse> responses){
                view.showExpenseRecords(responses);
            }
        });
    }
}
