package com.example.module_voicerooms.voicefragment.voiceroomim;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.List;
import java.util.Map;

/**
 * Fetches the Mc info list through activityComponent and passes it to the view.
 */
public class VoiceRoomIMPresenterImpl extends BasePresenter<VoiceRoomIMContract.VoiceRoomIMView> implements VoiceRoomIMContract.VoiceRoomIMPresenter {
    public VoiceRoomIMPresenterImpl(VoiceRoomIMContract.VoiceRoomIMView view) {
        super(view);
        // Must be set here, because loadMcInfos calls getRoomUserList on it.
        this.activityComponent = appComponent.component;
    }

    @Override
    public void loadMcInfos(Map<String, Object> params) {
     subscribe2(activityComponent.getRoomUserList(params),new ApiSubscriber(){

         @Override
         public void onNext(Object result) {
             // Unchecked cast. onNext receives Object, so the getRoomUserList result is assumed to be a
             // List of VoiceRoomMcInfoBean.
             List<VoiceRoomMcInfoBean> mcInfos = (List<VoiceRoomMcInfoBean>) result;
             handleMcInfos(mcInfos);
         }

         public void handleMcInfos(List<VoiceRoomMcInfoBean> mcInfos){
           view.showMcInfos(mcInfos);
         }
     });

    }
}
