/*
 * Turns view requests into API calls. Each method subscribes to one request on
 * ApiClient.apiService with a MySubscriber whose onNext casts the result to the expected type and
 * hands it to a private handler. Load, balance and save results reach the view through
 * showDressUp, showBalance and onDressSuccess, and a purchase ends in onBuySuccess.
 */
package com.example.module_main.cores.mine.dressup;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.HashMap;
import java.util.Map;
import com.example.module_commonlib.di.ApiClient;

public class DressUpPresenter extends BasePresenter<DressUpContract.View2> implements DressUpContract.Presenter {

    public DressUpPresenter(DressUpContract.View2 view) {
        super(view);//给父类视图赋值
        // Every request in this class goes through this service object.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadDressUp() {
        subscribe2(activityComponent.getUserAttire(), new MySubscriber(view) {
            @Override
            public void onNext(Object obj) {
                // A response of another type would throw ClassCastException at this cast.
                handleDressUp((DressUpResponse) obj);
            }
        });
    }

    @Override
    public void saveDressIds(HashMap<String, Object> dressIds) {
        subscribe2(activityComponent.saveAttire(dressIds), new MySubscriber(view) {
            @Override
            public void onNext(Object obj) {
                //父视图响应成功后的方法
                handleSaveResult((String) obj);
            }
        });
    }

    @Override
    public void buyDress(String id) {
        // Unlike the load, save and balance requests, this one and wearDress build MySubscriber
        // without the view.
        subscribe2(activityComponent.buyMount(id), new MySubscriber() {
            @Override
            public void onNext(Object obj) {
                //父视图响应成功后的方法
                handleBuyResult((String) obj);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void wearDress(String id) {
        subscribe2(activityComponent.saveMount(id), new MySubscriber() {
            @Override
            public void onNext(Object obj) {
                //父视图响应成功后的方法
                handleWearResult((String) obj);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void handleWearResult(String obj) {

    }

    @Override
    public void loadBalance(Map<String, Object> map) {
        subscribe2(activityComponent.getBeanBalance(), new MySubscriber(view) {
            @Override
            public void onNext(Object obj) {
                //父视图响应成功后的方法
                handleBalance((GuGuBalanceResponse) obj);
            }
        });
    }

    private void handleBuyResult(String obj) {

        // onBuySuccess makes the activity show a toast and reload data and balance.
        view.onBuySuccess();
    }


    private void handleSaveResult(String obj) {
        // Any successful save response triggers the view's toast and reload; the returned string
        // is not inspected.
        view.onDressSuccess();
    }


    private void handleDressUp(DressUpResponse data) {
        view.showDressUp(data);
    }


    private void handleBalance(GuGuBalanceResponse data) {
        view.showBalance(data);
    }
}
