package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManagerSearchBean;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

/**
 * Presenter for the room manager screen. Every callback casts the base view to View2, so it must
 * be built with a View2 view.
 */
public class VoiceRoomManagerPresenter extends BasePresenter<VoiceRoomManagerSearchContract.View2> implements
        VoiceRoomManagerSearchContract.Presenter {
    public VoiceRoomManagerPresenter(VoiceRoomManagerSearchContract.View2 view) {
        super(view);
        // All requests go through MusicApi.api, which is assigned here before any load method can
        // use it.
        activityComponent = MusicApi.api;
    }
    @Override
    public void loadManagerList(Map<String, Object> params) {
        subscribe2(activityComponent.getManagerList(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object result) {
                deliverManagerList((VoiceRoomManagerSearchBean) result);
            }
            public void deliverManagerList(VoiceRoomManagerSearchBean result) {
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).showManagerList(result);
            }

            @Override
            public void onError(Throwable e) {
                // The base ApiSubscriber handling runs first, then the view is told to show its
                // manager list error state.
                super.onError(e);
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).showManagerListError();
            }
        });
    }

    @Override
    public void loadMuteList(Map<String, Object> params) {
        // This sends the same getManagerList request as loadManagerList. Only the delivery to
        // showMuteList and showMuteListError differs.
        subscribe2(activityComponent.getManagerList(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object result) {
                deliverMuteList((VoiceRoomManagerSearchBean)result);
            }
            public void deliverMuteList(VoiceRoomManagerSearchBean result) {
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).showMuteList(result);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).showMuteListError();
            }
        });
    }
    @Override
    public void submitRoomOperation(Map<String, Object> params) {
        subscribe2(activityComponent.postRoomOperation(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object result) {
                // The result is cast to String but never read, so any emitted value counts as
                // success.
                onRoomOperationDone((String)result);
            }
            public void onRoomOperationDone(String result) {
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).showOperationSuccess();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).showOperationError(e);
            }
        });
    }
}
