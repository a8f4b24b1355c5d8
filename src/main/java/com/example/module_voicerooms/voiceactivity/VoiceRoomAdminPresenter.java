package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

/**
 * Two independent requests, each with its own error callback. Both subscribers are given the view.
 */
public class VoiceRoomAdminPresenter extends BasePresenter<VoiceRoomAdminContract.View2> implements VoiceRoomAdminContract.Presenter {

    public VoiceRoomAdminPresenter(VoiceRoomAdminContract.View2 view2) {
        super(view2);
        activityComponent = MusicApi.INSTANCE;
    }

    @Override
    public void loadAdminList(Map<String, Object> params) {
        subscribe2(activityComponent.getAdminList(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((VoiceRoomManageBean) o);
            }

            public void onSuccess(VoiceRoomManageBean data) {
                view.showAdminList(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showLoadError(t);
            }
        });
    }

    /**
     * Calls removeRoomManager. The returned String is ignored, and only onRemoveSuccess is
     * signalled.
     */
    @Override
    public void removeAdmin(Map<String, Object> params) {
        subscribe2(activityComponent.removeRoomManager(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onRemoveSuccess();
            }

            // Base handling runs first, then showRemoveError with the same Throwable. A removal
            // failure never reaches showLoadError.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showRemoveError(t);
            }
        });
    }
}
