package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.di.contract.BaseContract;

import java.util.Map;

/**
 * 个人主页
 */
public interface PersonInfoContract {


    /**
     * View for a user's home page: profile, follow state, app config and the user's voice room.
     */
    interface PersonInfoView extends BaseContract.LoadingView {
        void showPersonInfo(PersonnalInfoResponse response);

        void onFollowSuccess(RelationFollowResponse response);
        void onUnfollowSuccess(RelationFollowResponse response);
        void onFollowFailed();
        void onUnfollowFailed();
        void onUserNotInRoom();

        void showConfig(ConfigBean configBean);

        void showUserRoom(VoiceFindUserRoomBean bean);

    }

    /**
     * follow and unfollow share one request type. The view has a separate success and failure
     * callback for each.
     */
    interface PersonInfoPresenter extends MvpPresenter<PersonInfoView> {
        void loadPersonInfo(PersonnalInfoRequest request);

        void follow(RelationFollowRequest request);

        void unfollow(RelationFollowRequest request);

        void loadConfig();
        /**
         * Takes an options map; the room found is reported through showUserRoom.
         */
        void findUserRoom(Map<String,Object> map);

    }
}
