/*
 * Declares the pairing between a presenter that takes request parameter maps for listing, paging,
 * following and unfollowing, and a loading-capable view that receives the list responses and the
 * follow and unfollow outcomes.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface FriendsContract {
    interface Presenter extends MvpPresenter<FriendsContract.View2> {
        void loadFriends(Map<String, Object> map);
        void loadMoreFriends(Map<String, Object> map);
        void follow(Map<String, Object> map);
        void unfollow(Map<String, Object> map);
    }

    interface View2 extends LoadingView {
        void showFriends(FriendsIndexResponse response);
        void showMoreFriends(FriendsIndexResponse response);
        void onInviteSent();
        void clearDisposables();
    }
}
