/*
 * Contract for the received gifts list. The presenter's loadReceivedGifts takes an options map,
 * and the view receives the result as a ReceiveGiftBean.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.ReceiveGiftBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface GiftContract {
    interface GiftPresenter extends MvpPresenter<GiftView> {
       void loadReceivedGifts(Map<String,Object> map);
    }

    interface GiftView extends LoadingView {
        void showReceivedGifts(ReceiveGiftBean receiveGiftBean);
    }

}
