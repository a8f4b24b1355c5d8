/*
 * Pairs a presenter that submits order-result parameters with a view notified on success; the
 * activity implements the view and OrderResultsPresenterImpl the presenter.
 */
package com.example.module_main.cores.activity.order.orderresults;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * 描述:订单确认
 */

public interface OrderResultsContract {
    interface OrderResultsPresenter extends MvpPresenter<OrderResultsView> {
        /**
         * 提交订单结果
         */
        void submit(Map<String, Object> params);
    }

    interface OrderResultsView extends LoadingView {

        void onSuccess();
    }
}
