/*
 * Loads received gifts for GiftView. It sends getOwnGifts with the caller's map through subscribe2
 * on ApiClient.apiService, casts the reply to ReceiveGiftBean and passes it to showReceivedGifts.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.ReceiveGiftBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;
import com.example.module_commonlib.di.ApiClient;

public class GiftPresenterImpl extends BasePresenter<GiftContract.GiftView> implements GiftContract.GiftPresenter {


    public GiftPresenterImpl(GiftContract.GiftView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadReceivedGifts(Map<String, Object> map) {
        // onError is not overridden here, so a failure gets only MySubscriber's own handling and
        // the view is not called.
        subscribe2(activityComponent.getOwnGifts(map), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                deliver((ReceiveGiftBean) t);
            }

            public void deliver(ReceiveGiftBean t1) {
                view.showReceivedGifts(t1);
            }


        });

    }
}
