/*
 * Defines the contract between a growth screen and its presenter: the presenter starts member,
 * privilege, check-list, check-in and task-experience requests, and the view receives each outcome
 * through a paired success and error method.
 */
package com.example.module_main.cores.activity.growth;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.GrouwingCenterBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public interface GrowthContract{


     interface GrowthView extends LoadingView {

       void showGrowthCenter(GrouwingCenterBean.DataBean data);

       void showGrowthCenterError(Throwable e);

       void showPrivilegesError(Throwable e);

       void showPrivileges(List<GrouwingCenterBean.PrivilegesBean> data);

       void showDiscoverInit(DiscoverInitBean.DataBean data);

       void showDiscoverInitError(Throwable e);

       void showCheckIn(CheckInBean.DataBean data);

       void showCheckInError(Throwable e);

       void showSaveSuccess();

       void showSaveError(Throwable e);

    }

    interface GrowthPresenter extends MvpPresenter<GrowthView> {
        void loadGrowthCenter();

        void loadPrivileges(Map<String, Object> map);

        /**
         * GrowthPresenterImpl implements this by requesting the check list and answering through
         * showDiscoverInit or showDiscoverInitError.
         */
        void clearDisposables();

        void loadCheckIn();

        /**
         * Implemented as a task-experience request; only showSaveSuccess or showSaveError is
         * reported back, with no payload passed on.
         */
        void saveProfile(Map<String, Object> map);
    }
}
