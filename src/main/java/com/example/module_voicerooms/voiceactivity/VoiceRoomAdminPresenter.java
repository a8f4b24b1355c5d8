/*
 * Loads and updates room managers. Both methods pass the given params map unchanged to an
 * activityComponent endpoint, cast the emitted object in onNext and hand it to the view. Both
 * subscribers are given the view, and both run ApiSubscriber's error handling before their own
 * view callback.
 */
package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class VoiceRoomAdminPresenter extends BasePresenter<VoiceRoomAdminContract.View2> implements VoiceRoomAdminContract.Presenter {

    public VoiceRoomAdminPresenter(VoiceRoomAdminContract.View2 view2) {
        super(view2);
        // Both requests below are built from activityComponent, so it must point at
        // ApiClient.apiService before either method runs.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void getManagers(Map<String, Object> params) {
        subscribe2(activityComponent.getManagerInfo(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The stream must emit a VoiceRoomManageBean; any other type fails this cast with
                // a ClassCastException.
                onSuccess((VoiceRoomManageBean) o);
            }

            public void onSuccess(VoiceRoomManageBean data) {
                view.showManagers(data);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs before view.onError, so the view hears of a failed load only
                // after the base handling has run.
                super.onError(t);
                view.onError(t);
            }
        });
    }

    /**
     * Calls updateRoomManager. The returned String is ignored, and only onRemoveSuccess is
     * signalled.
     */
    @Override
    public void updateManager(Map<String, Object> params) {
        subscribe2(activityComponent.updateRoomManager(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onRemoveSuccess();
            }

            // Base handling runs first, then onRemoveError with the same Throwable. A removal
            // failure never reaches onError.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onRemoveError(t);
            }
        });
    }
}
