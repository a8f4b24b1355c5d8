/*
 * Fetches badge data for BadgeInfoView. loadBadgeInfo passes getVipBadge from the shared
 * ApiClient.apiService to subscribe2, and the subscriber casts the reply and hands it to
 * showBadgeInfo.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.PresonBadgeInfoBean;
import com.example.module_main.dimain.MySubscriber;
import com.example.module_commonlib.di.ApiClient;

public class BadgeInfoPresenterImpl extends BasePresenter<BadgeInfoContract.BadgeInfoView> implements BadgeInfoContract.BadgeInfoPresenter {
    public BadgeInfoPresenterImpl(BadgeInfoContract.BadgeInfoView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadBadgeInfo() {
        subscribe2(activityComponent.getVipBadge(), new MySubscriber() {
            @Override
            public void onNext(Object t) {
                // The reply must be a PresonBadgeInfoBean, or this cast throws ClassCastException.
                deliver((PresonBadgeInfoBean) t);
            }

            public void deliver(PresonBadgeInfoBean t1) {
                view.showBadgeInfo(t1);
            }
        });
    }
}
