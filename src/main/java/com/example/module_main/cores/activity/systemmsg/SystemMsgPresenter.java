package com.example.module_main.cores.activity.systemmsg;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SystemMsgBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class SystemMsgPresenter extends BasePresenter<SystemMsgContract.View2>
        implements SystemMsgContract.Presenter {

    public SystemMsgPresenter(SystemMsgContract.View2 view) {
        super(view);
        activityComponent = appComponent.component;
    }

    @Override
    public void requestMessages(Map<String, Object> params) {
        // Same getSystemMsgHistory call as the interact screen. The two screens differ only by the
        // params passed in: RecvID 0 here and -2 there.
        subscribe2(activityComponent.getSystemMsgHistory(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((SystemMsgBean) o);
            }

            public void handleResult(SystemMsgBean msgBean) {
                SystemMsgPresenter.this.view.showMessages(msgBean.getMessage());
            }
        });
    }

}
