/*
 * Pairs the dress-up screen with its presenter. The presenter loads attire and balance, saves
 * selections, and buys and wears mounts, then reports back through the View2 callbacks.
 */
package com.example.module_main.cores.mine.dressup;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.HashMap;
import java.util.Map;

public interface DressUpContract {

    //    表现层，向上提供绑定服务接口
    interface View2 extends LoadingView {
        void showDressUp(DressUpResponse data);

        void onDressSuccess();

        void showBalance(GuGuBalanceResponse data);

        void onBuySuccess();
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadDressUp();

        /**
         * The map carries the selected ids under the key "dressIds", as DressUpActivity builds it.
         */
        void saveDressIds(HashMap<String, Object> dressIds);

        void loadBalance(Map<String, Object> map);

        void buyDress(String id);

        void wearDress(String id);
    }

}
