/*
 * Sends a caller-built HashMap of query parameters through subscribe2 and passes the response,
 * cast to OkamiInconmeResponse, to a view display method.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.OkamiInconmeResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.HashMap;

/**
 * Presenter for the Okami records screen. Both load methods call the same getWithdrawRecordPage
 * endpoint, so only the contents of the map decide which records come back.
 */
public class OkamiIncomePresenter extends BasePresenter<OkamiIncomeContract.OkamiIncomeView> implements OkamiIncomeContract.OkamiIncomePresenterApi {
    public OkamiIncomePresenter(OkamiIncomeContract.OkamiIncomeView view) {
        super(view);
        // Both load methods read activityComponent, so it is bound to ApiClient.apiService here,
        // before either can run.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadOkamiIncome(HashMap<String, Object> map) {
        // The map goes to the endpoint as given; any paging or filter keys must be put in it by
        // the caller.
        subscribe2(activityComponent.getWithdrawRecordPage(map), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // A response of another type would throw ClassCastException in this cast.
                onIncomeResponse((OkamiInconmeResponse) o);
            }

            public void onIncomeResponse(OkamiInconmeResponse response){
                view.showOkamiExpense(response);
            }
        });
    }

    @Override
    public void loadOkamiExpense(HashMap<String, Object> map) {
        subscribe2(activityComponent.getWithdrawRecordPage(map), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onExpenseResponse((OkamiInconmeResponse) o);
            }

            public void onExpenseResponse(OkamiInconmeResponse response){
                view.showOkamiIncome(response);
            }
        });
    }
}
