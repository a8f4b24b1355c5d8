/*
 * Declares the contract for income records: the presenter takes a request map for income or for
 * expense, and the view receives an OkamiInconmeResponse through a show callback, with loading
 * state inherited from LoadingView.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.OkamiInconmeResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.HashMap;

public interface OkamiIncomeContract {

    interface OkamiIncomeView extends LoadingView{
        void showOkamiIncome(OkamiInconmeResponse response);
        void showOkamiExpense(OkamiInconmeResponse response);
    }

    interface OkamiIncomePresenterApi extends MvpPresenter<OkamiIncomeView>{
        void loadOkamiIncome(HashMap<String,Object> map);
        void loadOkamiExpense(HashMap<String,Object> map);
    }
}
