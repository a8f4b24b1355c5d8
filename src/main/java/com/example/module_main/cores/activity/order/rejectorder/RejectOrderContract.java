/*
 * MVP contract for rejecting an order. The presenter loads the list of reasons and submits the
 * rejection as key/value maps, and it reports back through View2's showCauseList and
 * onRejectSuccess.
 */
package com.example.module_main.cores.activity.order.rejectorder;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CauseListResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface RejectOrderContract {
    interface View2 extends LoadingView{
        void onRejectSuccess();
        void showCauseList(CauseListResponse response);
    }
    interface Presenter extends MvpPresenter<View2> {
        void submitReject(Map<String, Object> data);
        void loadCauseList(Map<String, Object> data);
    }
}
