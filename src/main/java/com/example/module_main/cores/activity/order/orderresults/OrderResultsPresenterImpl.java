package com.example.module_main.cores.activity.order.orderresults;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

import okhttp3.ResponseBody;

public class OrderResultsPresenterImpl extends BasePresenter<OrderResultsContract.OrderResultsView> implements OrderResultsContract.OrderResultsPresenter {

    public OrderResultsPresenterImpl(OrderResultsContract.OrderResultsView view) {
        super(view);
        // Requests go through the shared ApiClient.apiService.
        this.activityComponent = ApiClient.apiService;
    }

    @Override
    public void submit(Map<String, Object> params) {

          // Posts to confirmOrderResult. The response body is cast but never read, so any
          // onNext counts as success and the view is told so.
          subscribe2(activityComponent.confirmOrderResult(params), new MySubscriber(view) {
                @Override
                public void onNext(Object o) {
                    this.onSubmitResponse((okhttp3.ResponseBody) o);
                }

                public void onSubmitResponse(ResponseBody data) {

                    view.onSuccess();
                }
            });

    }

}
