/*
 * Turns each contract call into an API request and passes the reply to one view callback:
 * loadFriends to showFriends, loadMoreFriends to showMoreFriends, followUser to updateFollowStatus
 * and cancelFollow to handleUnfollow. Every call goes through subscribe2 with a MySubscriber built
 * on the view. Only onNext is overridden here, so every other event goes to MySubscriber's own
 * handling.
 */
package com.example.module_main.cores.fragment.friends;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.FriendsIndexRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_main.dimain.MySubscriber;

public class FriendsIndexPresenter extends BasePresenter<FriendsIndexContract.View2> implements FriendsIndexContract.Presenter {

    public FriendsIndexPresenter(FriendsIndexContract.View2 view) {
        super(view);
        // All four requests use this service, so it is set in the constructor before any of them
        // can run.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadFriends(FriendsIndexRequest friendsIndexRequest) {
        subscribe2(activityComponent.getFriendsList(friendsIndexRequest), new MySubscriber<FriendsIndexResponse>(view) {
            @Override
            public void onNext(FriendsIndexResponse friendsIndexResponse) {
                view.showFriends(friendsIndexResponse);
            }
        });
    }

    @Override
    public void loadMoreFriends(FriendsIndexRequest friendsIndexRequest) {
        // Same endpoint as loadFriends; the page inside the request selects the data, and only the
        // view callback differs.
        subscribe2(activityComponent.getFriendsList(friendsIndexRequest), new MySubscriber<FriendsIndexResponse>(view) {
            @Override
            public void onNext(FriendsIndexResponse friendsIndexResponse) {
                view.showMoreFriends(friendsIndexResponse);
            }
        });
    }

    @Override
    public void followUser(RelationFollowRequest relationFollowRequest) {
        // The reply's status is passed on unchanged, and the view writes it into the recorded row.
        subscribe2(activityComponent.follow(relationFollowRequest),
                new MySubscriber<RelationFollowResponse>(view) {
                    @Override
                    public void onNext(RelationFollowResponse relationFollowResponse) {
                        view.updateFollowStatus(relationFollowResponse);
                    }
                });
    }

    @Override
    public void cancelFollow(RelationFollowRequest relationFollowRequest) {
        // Uses the unfollow endpoint, and the view decides from the returned status whether the
        // row is removed or redrawn.
        subscribe2(activityComponent.unfollow(relationFollowRequest),
                new MySubscriber<RelationFollowResponse>(view) {
                    @Override
                    public void onNext(RelationFollowResponse relationFollowResponse) {
                        view.handleUnfollow(relationFollowResponse);
                    }
                });
    }
}
