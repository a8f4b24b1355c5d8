/*
 * Declares the MVP contract for the personal page. MinePresenter requests user info,
 * share-platform data and app configuration, and MineView has one success callback and one error
 * callback for each of the three loads.
 */
package com.example.module_main.cores.mine;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.response.UserInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface MineContract {

    interface MinePresenter extends MvpPresenter<MineView> {
        void loadUserInfo();

        void clearDisposables();

        void loadConfig();
    }

    interface MineView extends LoadingView {
        void onConfigLoaded(ConfigBean data);

        void onUserInfoLoaded(UserInfoResponse.DataBean data);

        void onSharePlatLoaded(SharePlatBean data);

        void onConfigError();

        void onUserInfoError();

        void onSharePlatError();
    }
}
