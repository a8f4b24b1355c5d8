/*
 * Calls queryMyRoom with no parameters and maps the outcome onto the view. The cast bean goes to
 * showRoomManage, and any failure becomes showEmpty once ApiSubscriber's handling has run.
 */
package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_voicerooms.net.ApiSubscriber;

public class VoiceRoomManagePresenter extends BasePresenter<VoiceRoomManageContract.View2> implements VoiceRoomManageContract.Presenter {

    public VoiceRoomManagePresenter(VoiceRoomManageContract.View2 view2) {
        super(view2);
        // Must be set before getRoomManageInfo runs, because its request is built from
        // activityComponent.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void getRoomManageInfo() {
        subscribe2(activityComponent.queryMyRoom(), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                // An emission that is not a VoiceRoomManageBean fails this cast with a
                // ClassCastException.
                onSuccess((VoiceRoomManageBean) o);
            }

            public void onSuccess(VoiceRoomManageBean data) {
                view.showRoomManage(data);
            }

            // Base handling runs first, then showEmpty, so the view is told of the failure only
            // after super.onError.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showEmpty();
            }
        });
    }
}
