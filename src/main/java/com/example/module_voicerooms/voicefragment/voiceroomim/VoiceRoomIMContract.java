/*
 * MVP contract for the voice-room IM screen: the presenter loads mic info from a parameter map,
 * and the view receives the resulting list through showMcInfos.
 */
package com.example.module_voicerooms.voicefragment.voiceroomim;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public interface VoiceRoomIMContract {
    interface VoiceRoomIMView extends LoadingView{
        void showMcInfos(List<VoiceRoomMcInfoBean> mcInfos);
    }
    interface VoiceRoomIMPresenter extends MvpPresenter<VoiceRoomIMView>{
        void loadMcInfos(Map<String ,Object> params);
    }
}
