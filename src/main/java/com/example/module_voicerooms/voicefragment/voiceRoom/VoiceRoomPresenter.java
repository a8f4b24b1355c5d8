/*
 * Loads guest room lists for a VoiceRoomContract.View2 through the shared API service. Both load
 * methods subscribe to the same getVipGuests request with the caller's parameter map. They differ
 * only in which view method receives the response.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.VoiceRoomGuestResponse;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class VoiceRoomPresenter extends BasePresenter<VoiceRoomContract.View2> implements VoiceRoomContract.Presenter {

    public VoiceRoomPresenter(VoiceRoomContract.View2 view) {
        super(view);
        // The API service is taken from ApiClient in the constructor, so it is set before any load
        // call.
        activityComponent = ApiClient.apiService;
    }


    @Override
    public void loadGuestRooms(Map<String, Object> params) {
        // onNext receives Object. The cast assumes getVipGuests emits VoiceRoomGuestResponse.
        subscribe2(activityComponent.getVipGuests(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object t) {
                handleResponse((VoiceRoomGuestResponse) t);
            }

            public void handleResponse(VoiceRoomGuestResponse response) {
                ((VoiceRoomContract.View2) VoiceRoomPresenter.this.view).showGuestRooms(response);
            }
        });
    }

    @Override
    public void loadGuestRoomsByType(Map<String, Object> params) {
        // Makes the same request as loadGuestRooms, but the response goes to showGuestRoomsByType
        // so the view can treat it as a per-type list.
        subscribe2(activityComponent.getVipGuests(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object t) {
                handleResponse((VoiceRoomGuestResponse) t);
            }

            // Uses the outer presenter's view field, cast to View2, rather than anything held by
            // the subscriber.
            public void handleResponse(VoiceRoomGuestResponse response) {
                ((VoiceRoomContract.View2) VoiceRoomPresenter.this.view).showGuestRoomsByType(response);
            }
        });
    }
}
