/*
 * Declares the MVP pair for the invite tab: the presenter loads tab data when asked, and the view
 * receives it through onTabInfoLoaded.
 */
package com.example.module_main.cores.fragment.invite;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.InviteTabInfo;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface InviteTabContract {
    interface TabView extends LoadingView {
        void onTabInfoLoaded(InviteTabInfo result);
    }

    interface TabPresenter extends MvpPresenter<TabView> {
        void loadTabInfo();
    }
}
