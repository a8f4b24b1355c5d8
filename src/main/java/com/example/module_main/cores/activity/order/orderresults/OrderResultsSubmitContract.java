/*
 * Same shape as OrderResultsContract, except its view also declares onError; SubmitPresenterImpl
 * implements the presenter, posting parameters to endOrder and calling onSuccess.
 */
package com.example.module_main.cores.activity.order.orderresults;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * 描述:订单确认
 */

public interface OrderResultsSubmitContract {
    interface SubmitPresenter extends MvpPresenter<SubmitView> {
        /**
         * 提交订单结果
         */
        void submit(Map<String, Object> params);
    }

    interface SubmitView extends LoadingView {

        void onSuccess();

        void onError();
    }
}
