/*
 * Pairs the system-notice screen's view, which receives one list of message beans, with a
 * presenter that has a single request taking query params and no paging call.
 */
package com.example.module_main.cores.activity.systemmsg;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SystemMsgBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public class SystemMsgContract {

    interface View2 extends LoadingView {

        void showMessages(List<SystemMsgBean.MessageBean> beans);
    }


    interface Presenter extends MvpPresenter<View2> {

        void requestMessages(Map<String, Object> params);
    }

}
