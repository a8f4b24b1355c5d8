package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * 个人主页
 */
public interface PersonInfoContract {


    /**
     * View for a user's home page: profile, follow state, app config and the user's voice room.
     */
    interface PersonInfoView extends LoadingView {
        void showPersonalInfo(PersonnalInfoResponse response);

        void onFollowSuccess(RelationFollowResponse response);
        void onUnfollowSuccess(RelationFollowResponse response);
        void onRelationError();
        void showLoading();
        void hideLoading();

        void showConfig(ConfigBean configBean);

        void showVoiceRoom(VoiceFindUserRoomBean bean);

    }

    /**
     * follow and unfollow share one request type. The view has a separate success
     * callback for each, and onRelationError for a failure of either.
     */
    interface PersonInfoPresenter extends MvpPresenter<PersonInfoView> {
        void loadPersonalInfo(PersonnalInfoRequest request);

        void followUser(RelationFollowRequest request);

        void unfollowUser(RelationFollowRequest request);

        void loadConfig();
        /**
         * Takes an options map; the room found is reported through showVoiceRoom.
         */
        void loadVoiceRoom(Map<String,Object> map);

    }
}
