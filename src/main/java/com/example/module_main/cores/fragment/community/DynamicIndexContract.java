/*
 * Declares the presenter operations and view callbacks for the dynamic list screen: first-page and
 * next-page loads, several parameter-map actions and a room lookup. Every presenter call takes a
 * map that is passed through to the server. The view receives typed responses, completion signals
 * or an error, on top of the shared loading-view contract.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.response.DynamicIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface DynamicIndexContract {
    interface DynamicIndexPresenterContract extends MvpPresenter<DynamicIndexViewContract> {
        void loadDynamicIndex(Map<String, Object> params);

        void loadMoreDynamics(Map<String, Object> params);

        void submitComment(Map<String, Object> params);

        void loadRoomMembers(Map<String, Object> params);

        void unfollowUser(Map<String, Object> params);

        void loadRoomInfo(Map<String, Object> params);
    }

    interface DynamicIndexViewContract extends LoadingView {
        void showDynamicIndex(DynamicIndexResponse response);

        void showMoreDynamics(DynamicIndexResponse response);

        void onFollowed();

        void onUnfollowed();

        void showError(Throwable throwable);

        void showRoomInfo(VoiceFindUserRoomBean voiceFindUserRoomBean);

        void onCommentSubmitted();
    }
}
