/*
 * Declares the luck shop's view and presenter pair: the presenter loads a shop by rgid and
 * exchanges an item, and the view receives the list or an exchange notice.
 */
package com.example.module_main.throwingeggs;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.LuckShopList;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface LuckShopContract {
    interface LuckShopViewContract extends LoadingView {
        void showShop(LuckShopList shopList);
        void onExchanged();
    }

    interface LuckShopPresenterContract extends MvpPresenter<LuckShopViewContract> {
        void loadShop(String rgid);
        void exchange(String sgid, String cnt);
    }
}
