/*
 * Declares the view and presenter pair for guest room lists: the presenter takes a map of request
 * parameters, and the view receives a VoiceRoomGuestResponse either as the general list or as a
 * per-type list.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomGuestResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface VoiceRoomContract {

    interface View2 extends LoadingView {
        void showGuestRooms(VoiceRoomGuestResponse response);
        void showGuestRoomsByType(VoiceRoomGuestResponse response);
    }

    interface Presenter extends MvpPresenter<View2> {
        /**
         * 加载游客房间列表
         */
        void loadGuestRooms(Map<String, Object> params);

        /**
         * Takes the same kind of parameter map as loadGuestRooms; its result goes to
         * showGuestRoomsByType.
         */
        void loadGuestRoomsByType(Map<String, Object> params);
    }
}
