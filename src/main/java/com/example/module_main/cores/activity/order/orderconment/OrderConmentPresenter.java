/*
 * Sends an order comment request through the API service and tells the view when the request
 * yields a result.
 */
package com.example.module_main.cores.activity.order.orderconment;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

/**
 * 订单的评论业务逻辑
 */

public class OrderConmentPresenter extends BasePresenter<OrderConmentContract.View2> implements OrderConmentContract.Presenter {

    public OrderConmentPresenter(OrderConmentContract.View2 view) {
        super(view);
        // Every request from this presenter goes through the ApiClient.apiService singleton.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void submitComment(Map<String, Object> map) {
        // subscribe2 runs addComment with a MySubscriber that is given the view. onNext casts the
        // result to String and calls onCommentSuccess without reading the string's content.
        subscribe2(activityComponent.addComment(map), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSubmitted((String) o);
            }

            public void onSubmitted(String o) {
                //评论成功状态
                OrderConmentPresenter.this.view.onCommentSuccess();
            }
        });
    }
}
