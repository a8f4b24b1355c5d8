/*
 * Runs the PK lifecycle calls for a voice room: start, info, end, rules, accept and reject each
 * send their parameter map to one ApiClient.apiService endpoint through subscribe2. Every
 * subscriber's onNext casts the reply to the type the view expects (String for the action calls,
 * RoomPkInfoResponse or PkRuleResponse for the two loads) and hands it to a helper that calls back
 * into the view. The presenter keeps no state of its own beyond the view and the service reference
 * set in the constructor.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.PkRuleResponse;
import com.example.module_commonlib.bean.response.RoomPkInfoResponse;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class VoicePkPresenterImpl extends BasePresenter<VoicePkContract.VoicePkView> implements VoicePkContract.VoicePkPresenter {

    public VoicePkPresenterImpl(VoicePkContract.VoicePkView view) {
        super(view);
        this.activityComponent = ApiClient.apiService;
    }

    @Override
    public void startPk(Map<String, Object> params) {
        subscribe2(this.activityComponent.startPk(params), new ApiSubscriber(
                view) {
            public void onStartSuccess(String data) {
                VoicePkPresenterImpl.this.view.onPkStarted();
            }

            @Override
            public void onNext(Object data) {
                onStartSuccess((String) data);
            }
        });
    }

    @Override
    public void loadPkInfo(Map<String, Object> mMap) {
        // The two load calls build ApiSubscriber without the view, while start, end, accept and
        // reject pass it in.
        subscribe2(this.activityComponent.getRoomPkInfo(mMap), new ApiSubscriber() {
            @Override
            public void onNext(Object response) {
                onInfoLoaded((RoomPkInfoResponse) response);
            }

            public void onInfoLoaded(RoomPkInfoResponse response) {
                VoicePkPresenterImpl.this.view.showPkInfo(response);
            }
        });
    }

    @Override
    public void endPk(Map<String, Object> params) {
        subscribe2(this.activityComponent.finishPk(params), new ApiSubscriber(
                view) {
            @Override
            public void onNext(Object data) {
                onEndSuccess((String) data);
            }

            public void onEndSuccess(String data) {
                // A finished PK is reported through clearDisposables rather than a dedicated end
                // callback, and the String reply is not read.
                VoicePkPresenterImpl.this.view.clearDisposables();
            }
        });
    }

    @Override
    public void loadPkRule(Map<String, Object> params) {
        subscribe2(this.activityComponent.getPkDescription(params), new ApiSubscriber() {
            public void onRuleLoaded(PkRuleResponse response) {
                VoicePkPresenterImpl.this.view.showPkRule(response);
            }

            @Override
            public void onNext(Object data) {
                onRuleLoaded((PkRuleResponse) data);
            }
        });
    }

    @Override
    public void acceptPk(Map<String, Object> params) {
        // Accept uses the same upperOrCancelMicByType call as the mic list's cancelJoin, so only
        // the caller's params tell the two requests apart.
        subscribe2(this.activityComponent.upperOrCancelMicByType(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object data) {
                onAcceptSuccess((String) data);
            }

            public void onAcceptSuccess(String data) {
                VoicePkPresenterImpl.this.view.onPkAccepted();
            }
        });
    }

    @Override
    public void rejectPk(Map<String, Object> params) {
        // A rejection is sent as a clearMicList request; on success the view gets onPkRejected and
        // the reply text is dropped.
        subscribe2(this.activityComponent.clearMicList(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object data) {
                onRejectSuccess((String) data);
            }

            public void onRejectSuccess(String data) {
                VoicePkPresenterImpl.this.view.onPkRejected();
            }
        });
    }


}
