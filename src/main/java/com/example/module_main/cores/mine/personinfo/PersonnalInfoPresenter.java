/*
 * Fetches profile data, follow and unfollow results, a user's voice room and the app configs for
 * the personal-info screen, all in one pattern. A call on activityComponent yields a request
 * stream, subscribe2 attaches a MySubscriber to it, and onNext passes the response to one matching
 * PersonInfoView method. The presenter keeps no state of its own beyond the inherited view and
 * activityComponent, so the five loads can be started in any order and independently of each
 * other.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;
import com.example.module_commonlib.di.ApiClient;

public class PersonnalInfoPresenter extends BasePresenter<PersonInfoContract.PersonInfoView> implements PersonInfoContract.PersonInfoPresenter {
    public PersonnalInfoPresenter(PersonInfoContract.PersonInfoView view) {
        super(view);
        // activityComponent is overwritten with the static ApiClient.apiService right after the
        // base constructor runs, so every request below goes through that service.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadPersonalInfo(PersonnalInfoRequest request) {
        subscribe2(activityComponent.getPersonalInfo(request),
                new MySubscriber<PersonnalInfoResponse>(view) {
                    @Override
                    public void onNext(PersonnalInfoResponse response) {
                        view.showPersonalInfo(response);
                    }
                });
    }

    @Override
    public void followUser(RelationFollowRequest request) {
        // Follow and unfollow share the request type and the response type; only the endpoint and
        // the view callback they report to differ.
        subscribe2(activityComponent.follow(request),
                new MySubscriber<RelationFollowResponse>(view) {
                    @Override
                    public void onNext(RelationFollowResponse response) {
                        view.onFollowSuccess(response);
                    }
                });
    }

    @Override
    public void unfollowUser(RelationFollowRequest request) {
        subscribe2(activityComponent.unfollow(request),
                new MySubscriber<RelationFollowResponse>(view) {
                    @Override
                    public void onNext(RelationFollowResponse response) {
                        view.onUnfollowSuccess(response);
                    }
                });
    }

    @Override
    public void loadVoiceRoom(Map<String, Object> map) {
        subscribe2(activityComponent.findUserRoom(map),
                new MySubscriber<VoiceFindUserRoomBean>() {
                    @Override
                    public void onNext(VoiceFindUserRoomBean bean) {
                        view.showVoiceRoom(bean);
                    }
                });
    }

    @Override
    public void loadConfig() {
        subscribe2(activityComponent.getAppConfigs(),
                new MySubscriber<ConfigBean>(view) {
                    @Override
                    public void onNext(ConfigBean bean) {
                        view.showConfig(bean);
                    }
                });
    }
}
