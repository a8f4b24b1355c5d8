/*
 * Runs the luck shop requests through the shared apiService. Each call is handed to subscribe2
 * with a MySubscriber whose onNext casts the untyped result and passes it on to the view. Failures
 * get only MySubscriber's default onError, so the view gets no callback when a load or exchange
 * fails.
 */
package com.example.module_main.throwingeggs;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.LuckShopList;
import com.example.module_main.dimain.MySubscriber;

public class LuckShopPresenter extends BasePresenter<LuckShopContract.LuckShopViewContract> implements LuckShopContract.LuckShopPresenterContract {

    public LuckShopPresenter(LuckShopContract.LuckShopViewContract view) {
        super(view);

        // activityComponent is inherited from BasePresenter and must be set before loadShop or
        // exchange uses it.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadShop(String rgid) {
        subscribe2(activityComponent.getLuckShopList(rgid), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                LuckShopList list = (LuckShopList) object;
                onShopList(list);
            }

            public void onShopList(LuckShopList shopList) {
                view.showShop(shopList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void exchange(String sgid, String cnt) {
        subscribe2(activityComponent.exchangeLuckGift(sgid, cnt), new MySubscriber() {
            @Override
            public void onNext(Object object) {
                // The response is cast to String but not passed on, and the view is only told that
                // the exchange finished; a response of another type throws a ClassCastException
                // here.
                onExchanged((String)object);
            }

            public void onExchanged(String value) {
                view.onExchanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
