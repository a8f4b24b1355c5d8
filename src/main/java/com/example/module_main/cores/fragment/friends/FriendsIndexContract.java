/*
 * Declares the MVP contract for a paged friend list with follow actions: the presenter takes a
 * list request for the first page or a later page, and a follow or unfollow request. The view gets
 * the first page, each further page and the reply to each follow change, and it also extends
 * LoadingView.
 */
package com.example.module_main.cores.fragment.friends;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.FriendsIndexRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface FriendsIndexContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadFriends(FriendsIndexRequest friendsIndexRequest);

        void loadMoreFriends(FriendsIndexRequest friendsIndexRequest);

        void followUser(RelationFollowRequest relationFollowRequest);

        void cancelFollow(RelationFollowRequest relationFollowRequest);
    }

    interface View2 extends LoadingView {
        void onRefreshStart();
        void showFriends(FriendsIndexResponse response);
        void onRefreshEnd();
        void updateFollowStatus(RelationFollowResponse response);
        void onFollowStart();
        void showMoreFriends(FriendsIndexResponse response);
        void handleUnfollow(RelationFollowResponse relationFollowResponse);

        void onFollowEnd();
    }
}
