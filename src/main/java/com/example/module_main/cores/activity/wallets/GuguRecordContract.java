/*
 * Declares the contract for the record list: the presenter loads records with no arguments, and
 * the view gets either a list of DataBean items or an empty-state callback.
 */
package com.example.module_main.cores.activity.wallets;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.GuguBeanRecordResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;

public interface GuguRecordContract {

    interface GuguRecordView extends LoadingView{
        void showGuguRecords(List<GuguBeanRecordResponse.DataBean> list);
        void showEmptyState();
    }

    interface GuguRecordPresenterApi extends MvpPresenter<GuguRecordView>{
        void loadGuguRecords();
    }
}
