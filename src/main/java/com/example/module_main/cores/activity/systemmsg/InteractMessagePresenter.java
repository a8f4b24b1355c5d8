/*
 * Fetches message history for the interaction-notice screen and hands the message list from each
 * SystemMsgBean result to the view. requestLatest delivers to showMessages, which replaces the
 * list, and requestMore delivers to showMoreMessages, which appends to it. Each call subscribes
 * through subscribe2 with a MySubscriber built on the view.
 */
package com.example.module_main.cores.activity.systemmsg;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SystemMsgBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class InteractMessagePresenter extends BasePresenter<InteractMessageContract.View2>
        implements InteractMessageContract.Presenter {

    public InteractMessagePresenter(InteractMessageContract.View2 view) {
        super(view);
        // Both requests use the same getSystemMsgHistory call. Only the params and the view callback
        // differ.
        activityComponent = appComponent.component;
    }

    @Override
    public void requestLatest(Map<String, Object> params) {
        subscribe2(activityComponent.getSystemMsgHistory(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The emitted object is cast to SystemMsgBean; any other type throws
                // ClassCastException.
                handleResult((SystemMsgBean) o);
            }

            public void handleResult(SystemMsgBean msgBean) {
                InteractMessagePresenter.this.view.showMessages(msgBean.getMessage());
            }
        });
    }

    @Override
    public void requestMore(Map<String, Object> params) {
        subscribe2(activityComponent.getSystemMsgHistory(params), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // Same cast as requestLatest, but the list goes to the appending callback.
                handleResult((SystemMsgBean) o);
            }

            public void handleResult(SystemMsgBean msgBean) {
                InteractMessagePresenter.this.view.showMoreMessages(msgBean.getMessage());
            }
        });
    }

}
