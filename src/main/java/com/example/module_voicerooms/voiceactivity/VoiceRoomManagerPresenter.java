/*
 * Sends voice-room manager requests through activityComponent and reports each outcome to a
 * VoiceRoomManagerSearchContract.View2. Each request method wraps its call in an ApiSubscriber
 * bound to the same view and passes it to subscribe2. In that subscriber, onNext casts the untyped
 * result and forwards it, and onError lets the base ApiSubscriber handle the failure before
 * telling the view. The two search methods differ only in the view callbacks they use:
 * showSearchResults versus appendSearchResults, with onLoadEnd on failure for the latter. The
 * constructor sets activityComponent, so it is in place before any request method runs.
 */
package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManagerSearchBean;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class VoiceRoomManagerPresenter extends BasePresenter<VoiceRoomManagerSearchContract.View2> implements
        VoiceRoomManagerSearchContract.Presenter {
    public VoiceRoomManagerPresenter(VoiceRoomManagerSearchContract.View2 view) {
        super(view);
        // All requests go through ApiClient.apiService, which is assigned here before any load method can
        // use it.
        activityComponent = ApiClient.apiService;
    }
    @Override
    public void loadManagerList(Map<String, Object> params) {
        // The anonymous subscriber reaches the view through VoiceRoomManagerPresenter.this.view
        // and casts it to View2 to call the contract's result callbacks.
        subscribe2(activityComponent.searchRoomManager(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object result) {
                // onNext receives an Object, so this cast assumes searchRoomManager yields a
                // VoiceRoomManagerSearchBean; any other type throws ClassCastException here.
                deliverManagerList((VoiceRoomManagerSearchBean) result);
            }
            public void deliverManagerList(VoiceRoomManagerSearchBean result) {
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).showSearchResults(result);
            }

            @Override
            public void onError(Throwable e) {
                // The base ApiSubscriber handling runs first, then the view's onError gets the
                // same Throwable.
                super.onError(e);
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).onError(e);
            }
        });
    }

    @Override
    public void loadMuteList(Map<String, Object> params) {
        // This sends the same searchRoomManager request as loadManagerList. Only the delivery to
        // appendSearchResults and onLoadEnd differs.
        subscribe2(activityComponent.searchRoomManager(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object result) {
                deliverMuteList((VoiceRoomManagerSearchBean)result);
            }
            public void deliverMuteList(VoiceRoomManagerSearchBean result) {
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).appendSearchResults(result);
            }
            @Override
            public void onError(Throwable e) {
                // A failed load only ends the loading state through onLoadEnd. Unlike
                // loadManagerList, the Throwable is not passed on to the view.
                super.onError(e);
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).onLoadEnd();
            }
        });
    }
    @Override
    public void updateManager(Map<String, Object> params) {
        subscribe2(activityComponent.updateRoomManager(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object result) {
                // The String result is cast but not otherwise used. onAddSuccess takes no
                // argument, so every successful update gives the view the same callback.
                onRoomOperationDone((String)result);
            }
            public void onRoomOperationDone(String result) {
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).onAddSuccess();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((VoiceRoomManagerSearchContract.View2) VoiceRoomManagerPresenter.this.view).onError(e);
            }
        });
    }
}
