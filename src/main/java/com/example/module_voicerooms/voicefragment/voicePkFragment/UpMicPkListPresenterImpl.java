/*
 * Sends the PK mic list's cancel and invite requests to ApiClient.apiService and turns each
 * successful reply into a view callback. Each call goes through subscribe2 with an ApiSubscriber
 * whose onNext casts the payload to String and forwards it to a named helper, which then notifies
 * the view.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class UpMicPkListPresenterImpl extends BasePresenter<UpMicPkListContract.UpMicPkListView > implements UpMicPkListContract.UpMicPkListPresenter {

    public UpMicPkListPresenterImpl(UpMicPkListContract.UpMicPkListView view) {
        super(view);
        // activityComponent must hold the service before cancelJoin or inviteUser run, since both
        // dereference it.
        this.activityComponent = ApiClient.apiService;
    }

    @Override
    public void cancelJoin(Map<String, Object> params) {
        // Same upperOrCancelMicByType endpoint as VoicePkPresenterImpl.acceptPk. The fragment sends type 2
        // for a cancel.
        subscribe2(this.activityComponent.upperOrCancelMicByType(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object data) {
                onCancelSuccess((String) data);
            }

            public void onCancelSuccess(String data) {
                UpMicPkListPresenterImpl.this.view.onCancelJoinSuccess();
            }
        });
    }

    @Override
    public void inviteUser(Map<String, Object> params) {
        // Unlike cancelJoin, this subscriber is built without the view, and success is reported
        // through clearDisposables rather than a join callback.
        subscribe2(this.activityComponent.embraceMicByType(params), new ApiSubscriber() {
            @Override
            public void onNext(Object data) {
                onInviteSuccess((String) data);
            }

            public void onInviteSuccess(String data) {
                UpMicPkListPresenterImpl.this.view.clearDisposables();
            }
        });
    }
}
