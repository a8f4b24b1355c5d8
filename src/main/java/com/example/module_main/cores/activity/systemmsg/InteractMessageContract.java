/*
 * Declares both sides of the interaction-notice screen. The presenter has one request for the
 * newest page and one for further pages, and the view receives each result through the matching
 * show method.
 */
package com.example.module_main.cores.activity.systemmsg;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SystemMsgBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public interface InteractMessageContract {

    interface View2 extends LoadingView {
        void showMessages(List<SystemMsgBean.MessageBean> beans);

        void showMoreMessages(List<SystemMsgBean.MessageBean> moreMsg);
    }

    interface Presenter extends MvpPresenter<View2> {
        void requestLatest(Map<String, Object> params);

        void requestMore(Map<String, Object> params);
    }
}
