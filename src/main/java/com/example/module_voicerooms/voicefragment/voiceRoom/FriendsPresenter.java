/*
 * Sends each view request to the shared API service and passes each successful result back to the
 * view. Loading and loading more use the same listRoomFollows call and differ only in which view
 * method receives the FriendsIndexResponse. Follow goes through sendInvitations and ends in
 * onInviteSent; unfollow goes through sendInvitationsByType and ends in clearDisposables. Every
 * subscriber casts the untyped onNext value, so each service call must emit the type its cast
 * expects.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_voicerooms.net.ApiSubscriber;

import java.util.Map;

public class FriendsPresenter extends BasePresenter<FriendsContract.View2> implements FriendsContract.Presenter {
    public FriendsPresenter(FriendsContract.View2 view) {
        super(view);
        // The base class field is pointed at the static ApiClient service here, so it is set
        // before any load method can run.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadFriends(Map<String, Object> map) {
        subscribe2(activityComponent.listRoomFollows(map), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                deliverFriendsIndex((FriendsIndexResponse) o);
            }
            public void deliverFriendsIndex(FriendsIndexResponse response) {
                view.showFriends(response);
            }
        });
    }

    @Override
    public void loadMoreFriends(Map<String, Object> map) {
        subscribe2(activityComponent.listRoomFollows(map), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                deliverMoreFriendsIndex((FriendsIndexResponse) o);

            }

            public void deliverMoreFriendsIndex(FriendsIndexResponse response) {
                view.showMoreFriends(response);
            }

        });
    }

    @Override
    public void follow(Map<String, Object> map) {
        subscribe2(activityComponent.sendInvitations(map), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // The string payload is cast but never read; the arrival of a value is what
                // triggers the view callback.
                handleFollowResult((String)o);
            }
            public void handleFollowResult(String response) {
                view.onInviteSent();
            }
        });
    }

    @Override
    public void unfollow(Map<String, Object> map) {
        subscribe2(activityComponent.sendInvitationsByType(map), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                handleUnfollowResult((String)o);
            }
            public void handleUnfollowResult(String response) {
                view.clearDisposables();
            }
        });
    }
}
