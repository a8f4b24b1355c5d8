/*
 * Contract between the main screen and its presenter. Presenter holds the requests the screen can
 * start. View holds the callbacks that results and errors come back through. Only some requests
 * have a matching error callback, so the screen gets no notice when the others fail.
 */
package com.example.module_main;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.NewPlayerSubBean;
import com.example.module_commonlib.bean.request.LoginRecordRequest;
import com.example.module_commonlib.bean.request.UpdateVersionRequest;
import com.example.module_commonlib.bean.response.AnnoucementReadBean;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.UpdateVersionResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public interface MainContract {
    /**
     * Each method starts one asynchronous request, and its result arrives later through a View
     * callback rather than as a return value.
     */
    interface Presenter extends MvpPresenter<View> {

        void recordLogin(LoginRecordRequest request);

        void checkUpdateVersion(UpdateVersionRequest request);

        void submitUserInfo(Map<String, Object> request);

        void requestToken(Map<String, Object> hashMap);

        void loadAnnouncementRead();

        void loadDiscoverInit();

        void loadBlackList();

        void loadConfig();

        void submitFeedback();

        void loadNewPlayerSub();

        void loadCheckIn();


        /**
         * Makes its request but reports nothing back to the View.
         */
        void loadNewPlayerSubQuietly();
    }

    /**
     * Beyond the result callbacks, it gets the loading display from LoadingView.
     */
    interface View extends LoadingView {
        void onNoop();


        void showCheckInError(Throwable throwable);

        void showDiscoverError(Throwable throwable);


        /**
         * Also called with null when the version check fails, so implementations must accept null.
         */
        void showUpdateVersion(UpdateVersionResponse response);

        void showBlackList(List<BlackListResponse> response);

        void onLoginRecorded();


        void showAnnouncement(AnnoucementReadBean response);

        void onSubmitted();

        void onTokenReceived();


        void onFeedbackSubmitted();

        void showDiscoverInit(DiscoverInitBean.DataBean dataBean);

        void showCheckIn(CheckInBean.DataBean data);

        void showNewPlayerSub(NewPlayerSubBean data);

        /**
         * Also called with null when loading the config fails.
         */
        void showConfig(ConfigBean data);
    }
}
