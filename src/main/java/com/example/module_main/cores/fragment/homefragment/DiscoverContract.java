/*
 * Defines both sides of the discover screen's MVP pair. The presenter has five requests: init
 * data, check-in, list, invite submission and download. The view has the callbacks those requests
 * answer with: a data and an error callback for each of the first three, and one success callback
 * each for submission and download.
 */
package com.example.module_main.cores.fragment.homefragment;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface DiscoverContract {
    interface View extends LoadingView {
        void showDiscoverInit(DiscoverInitBean.DataBean data);

        void showDiscoverInitError(Throwable e);

        void showCheckIn(CheckInBean.DataBean data);

        void showCheckInError(Throwable e);

        void showDiscoverList(DiscoverListBean.DataBean data);

        void showDiscoverListError(Throwable e);

        void onSaveSuccess();

        void hideLoading();

        void onDownloadSuccess();
    }

    interface Presenter extends MvpPresenter<DiscoverContract.View> {

        void loadDiscoverInit();

        void submitInvite(Map<String, Object> map);

        void checkIn();

        void loadDiscoverList();

        void downloadData();
    }
}
