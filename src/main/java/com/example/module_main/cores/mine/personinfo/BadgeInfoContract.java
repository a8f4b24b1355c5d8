/*
 * Pairs a view that shows a PresonBadgeInfoBean, plus LoadingView's callbacks, with a presenter
 * whose loadBadgeInfo fetches that data.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.PresonBadgeInfoBean;
import com.example.module_commonlib.di.module.base.LoadingView;

/**
 * 徽章信息接口
 */
public class BadgeInfoContract {
    interface BadgeInfoView extends LoadingView {
    void showBadgeInfo(PresonBadgeInfoBean bean);
}
    interface BadgeInfoPresenter extends MvpPresenter<BadgeInfoView> {
    void loadBadgeInfo();
}
}
