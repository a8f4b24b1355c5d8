/*
 * Sends the appeal screen's requests to ApiClient.apiService and hands the replies back to the
 * view. Each call passes its map unchanged to the service and subscribes with a MySubscriber tied
 * to the view. In onNext it casts the response to the expected type and forwards it through a
 * protected handler that a subclass can override.
 */
package com.example.module_main.cores.activity.orderappeal;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.CauseListResponse;
import com.example.module_commonlib.bean.response.OrderApplealResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

/**
 * 订单申诉的Presenter
 */

public class OrderAppealPresenter extends BasePresenter<OrderAppealContract.View2> implements OrderAppealContract.Presenter {

    public OrderAppealPresenter(OrderAppealContract.View2 view) {
        super(view);
        // activityComponent is set to the shared service after super(view) has stored the view.
        activityComponent = ApiClient.apiService;
    }

    public void submitAppeal( Map<String, Object> data){
        subscribe2(activityComponent.saveChaOrderComplain(data), new MySubscriber(view) {
            @Override
            public void onNext(Object response) {
                // The cast requires saveChaOrderComplain to emit a DataBean; any other type throws
                // ClassCastException inside onNext.
                OrderApplealResponse.DataBean dataBean = (OrderApplealResponse.DataBean) response;
                handleSubmitResult(dataBean);
            }
        });
    }

    protected void handleSubmitResult(OrderApplealResponse.DataBean dataBean) {
        view.showSubmitSuccess(dataBean);
    }

    @Override
    public void loadCauseList(Map<String, Object> map) {
        subscribe2(activityComponent.getCauseList(map), new MySubscriber(view) {
            @Override
            public void onNext(Object response) {
                // Likewise, getCauseList must emit a CauseListResponse for this cast to hold.
                CauseListResponse causeListResponse = (CauseListResponse) response;
                handleCauseList(causeListResponse);
            }

        });
    }

    protected void handleCauseList(CauseListResponse causeListResponse) {
        view.showCauseList(causeListResponse);
    }
}
