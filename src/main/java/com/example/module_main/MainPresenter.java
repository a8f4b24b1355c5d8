/*
 * Presenter for the main screen. Each contract method passes one call on the shared API service to
 * subscribe2 with an anonymous MySubscriber. In each subscriber, onNext casts the untyped result
 * to the expected type and hands it to onResult, which forwards it to the View. Failures reach the
 * View only where onError is overridden: for the update check and the config, null is passed to
 * the normal callback, and for discover and check-in there is a dedicated error callback. The
 * other calls do nothing of their own on error beyond MySubscriber's default. loadCheckIn and
 * loadConfig pass the view to MySubscriber; the rest use the no-argument constructor.
 */
package com.example.module_main;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.NewPlayerSubBean;
import com.example.module_commonlib.bean.request.LoginRecordRequest;
import com.example.module_commonlib.bean.request.UpdateVersionRequest;
import com.example.module_commonlib.bean.response.AnnoucementReadBean;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.UpdateVersionResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * 构造方法
     *
     * @param view view层所需的view，方便在我们的Pre中方便调用其方法
     */
    public MainPresenter(MainContract.View view) {
        // Stores the view so that the callbacks below can reach it through
        // MainPresenter.this.view.
        super(view);
        // activityComponent comes from the shared ApiClient.apiService, so every presenter
        // uses the same service instance.
        activityComponent= ApiClient.apiService;
    }

    @Override public void checkUpdateVersion(UpdateVersionRequest request) {
        subscribe2(activityComponent.validateVersion(request), new MySubscriber() {
            // The cast must match what validateVersion emits; a different type throws
            // ClassCastException inside onNext.
            public void onNext(Object o) {
                onResult((UpdateVersionResponse) o);
            }

            public void onResult(UpdateVersionResponse response) {
                MainPresenter.this.view.showUpdateVersion(response);
            }

            @Override public void onError(Throwable throwable) {
                // Runs MySubscriber's own error handling first, then reports null so the screen
                // can carry on without update info.
                super.onError(throwable);
                MainPresenter.this.view.showUpdateVersion(null);
            }
        });
    }

    @Override public void loadBlackList() {
        // Has no onError override, so on failure showBlackList is never called.
        subscribe2(activityComponent.getBlackList(), new MySubscriber() {
            public void onNext(Object o) {
                onResult((List<BlackListResponse>) o);
            }

            public void onResult(List<BlackListResponse> response) {
                MainPresenter.this.view.showBlackList(response);
            }
        });
    }

    @Override public void recordLogin(LoginRecordRequest request) {
        subscribe2(activityComponent.saveLoginRecord(request), new MySubscriber() {
            public void onNext(Object o) {
                onResult((ResponseBody) o);
            }

            // The response body is not read, and its arrival alone counts as success.
            public void onResult(ResponseBody responseBody) {
                MainPresenter.this.view.onLoginRecorded();
            }
        });
    }

    @Override public void loadAnnouncementRead() {
        subscribe2(activityComponent.markMsgRead(), new MySubscriber() {
            public void onNext(Object o) {
                onResult((AnnoucementReadBean) o);
            }

            public void onResult(AnnoucementReadBean response) {
                MainPresenter.this.view.showAnnouncement(response);
            }
        });
    }

    @Override public void submitUserInfo(Map<String, Object> request) {
        // The request map is sent unchanged; onSubmitted carries no data from the response.
        subscribe2(activityComponent.sendIosLog(request), new MySubscriber() {
            public void onNext(Object o) {
                onResult((ResponseBody) o);
            }

            public void onResult(ResponseBody responseBody) {
                MainPresenter.this.view.onSubmitted();
            }
        });
    }

    @Override public void requestToken(Map<String, Object> hashMap) {
        subscribe2(activityComponent.getQqOpenId(hashMap), new MySubscriber() {
            public void onNext(Object o) {
                onResult((String) o);
            }

            // The returned string is dropped; the View is only told that the call finished.
            public void onResult(String response) {
                MainPresenter.this.view.onTokenReceived();
            }
        });
    }

    @Override public void loadDiscoverInit() {
        // Results from getCheckList are delivered as discover data via showDiscoverInit.
        subscribe2(activityComponent.getCheckList(), new MySubscriber() {
            public void onNext(Object o) {
                onResult((DiscoverInitBean.DataBean) o);
            }

            public void onResult(DiscoverInitBean.DataBean response) {
                MainPresenter.this.view.showDiscoverInit(response);
            }

            @Override public void onError(Throwable throwable) {
                super.onError(throwable);
                // Passes the same throwable to the View after MySubscriber has handled it.
                MainPresenter.this.view.showDiscoverError(throwable);
            }
        });
    }

    @Override public void loadCheckIn() {
        // Unlike most calls here, this one passes the view into MySubscriber's constructor.
        subscribe2(activityComponent.checkIn(), new MySubscriber(this.view) {
            public void onNext(Object o) {
                onResult((CheckInBean.DataBean) o);
            }

            public void onResult(CheckInBean.DataBean response) {
                MainPresenter.this.view.showCheckIn(response);
            }

            @Override public void onError(Throwable throwable) {
                super.onError(throwable);
                MainPresenter.this.view.showCheckInError(throwable);
            }
        });
    }

    @Override public void submitFeedback() {
        // The readAgreement call is reported to the View as onFeedbackSubmitted.
        subscribe2(activityComponent.readAgreement(), new MySubscriber() {
            public void onNext(Object o) {
                onResult((ResponseBody) o);
            }

            public void onResult(ResponseBody response) {
                MainPresenter.this.view.onFeedbackSubmitted();
            }
        });
    }

    @Override public void loadNewPlayerSub() {
        subscribe2(activityComponent.sendTouristMsg(), new MySubscriber() {
            public void onNext(Object o) {
                onResult((NewPlayerSubBean) o);
            }

            public void onResult(NewPlayerSubBean response) {
                MainPresenter.this.view.showNewPlayerSub(response);
            }
        });
    }

    @Override public void loadNewPlayerSubQuietly() {
        // Uses checkRoomImport, not sendTouristMsg; the result is cast and then ignored, so the
        // call matters only for its server side effect.
        subscribe2(activityComponent.checkRoomImport(), new MySubscriber() {
            public void onNext(Object o) {
                onResult((NewPlayerSubBean) o);
            }

            public void onResult(NewPlayerSubBean response) {

            }
        });
    }

    @Override public void loadConfig() {
        // Passes the view to MySubscriber as loadCheckIn does, and on error reports null through
        // showConfig, so the View must handle a missing config.
        subscribe2(activityComponent.getAppConfigs(), new MySubscriber(this.view) {
            public void onNext(Object o) {
                onResult((ConfigBean) o);
            }

            public void onResult(ConfigBean response) {
                MainPresenter.this.view.showConfig(response);
            }

            @Override public void onError(Throwable throwable) {
                super.onError(throwable);
                MainPresenter.this.view.showConfig(null);
            }
        });
    }
}
