/*
 * Connects each contract request to an API call through subscribe2, using a MySubscriber bound to
 * the view, and passes a successful result to one view callback. loadOrders and loadMoreOrders
 * call the same endpoint with the same parameters and differ only in the callback. showList
 * replaces the list and appendList adds to it. For start and take, the response is cast to String,
 * but only the fact that it arrived is used.
 */
package com.example.module_main.cores.fragment.orderManage;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.OrderManageIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class OrderManageIndexPresenter extends BasePresenter<OrderManageIndexContract.View2> implements  OrderManageIndexContract.Presenter{
    public OrderManageIndexPresenter(OrderManageIndexContract.View2 view) {
        super(view);
        // Every request method calls through this shared API service.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadOrders(Map<String, Object> params) {
        subscribe2(activityComponent.getOrderManageIndex(params),new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // onNext gets an Object, so the cast relies on this endpoint emitting
                // OrderManageIndexResponse.
                onResponse((OrderManageIndexResponse) o);
            }

            public void onResponse(OrderManageIndexResponse orderManageIndexResponse) {
                view.showList(orderManageIndexResponse);
            }
        });
    }


    @Override
    public void loadMoreOrders(Map<String, Object> params) {
        subscribe2(activityComponent.getOrderManageIndex(params),new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                onResponse((OrderManageIndexResponse) o);
            }

            public void onResponse(OrderManageIndexResponse orderManageIndexResponse) {
                view.appendList(orderManageIndexResponse);
            }
        });
    }

    @Override
    public void startOrder(Map<String, Object> params) {
        subscribe2(activityComponent.beginOrder(params),new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The returned string is not read; reaching onNext is the success signal.
                onStarted((String) o);
            }

            public void onStarted(String s) {
                view.onStartSuccess();
            }
        });
    }

    @Override
    public void takeOrder(Map<String, Object> params) {
        subscribe2(activityComponent.changeCoinOrder(params),new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // As with starting, only the success matters. The view then removes the row and
                // opens a chat.
                onTaken((String) o);
            }

            public void onTaken(String s) {
                view.onTakeOrderSuccess();
            }
        });
    }
}
