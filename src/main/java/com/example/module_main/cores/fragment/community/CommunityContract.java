/*
 * Declares the community screen's presenter operations and the view callbacks that receive their
 * results. Every presenter call except loadBlackList takes a parameter map that is passed through
 * to the server. The view side adds typed result callbacks, completion signals and an error
 * callback to the shared loading-view contract.
 */
package com.example.module_main.cores.fragment.community;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.bean.response.DynamicIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;
import java.util.Map;

public interface CommunityContract {
    interface CommunityPresenterContract extends MvpPresenter<CommunityViewContract> {
        void loadDynamicIndex(Map<String, Object> params);

        void loadMoreDynamics(Map<String, Object> params);

        void submitComment(Map<String, Object> params);

        void followUser(Map<String, Object> params);

        void unfollowUser(Map<String, Object> params);

        void removeBlacklistEntry(Map<String, Object> params);

        void loadRoomInfo(Map<String, Object> params);

        void loadBlackList();
    }

    interface CommunityViewContract extends LoadingView {
        void showDynamicIndex(DynamicIndexResponse response);

        void showMoreDynamics(DynamicIndexResponse response);

        void onFollowed();

        void onUnfollowed();

        void showBlackList(List<BlackListResponse> list);

        void onBlacklistRemoved();

        /**
         * In CommunityPresenter, only the first-page dynamic-list load forwards its failure here.
         */
        void showError(Throwable throwable);

        void showRoomInfo(VoiceFindUserRoomBean voiceFindUserRoomBean);

        void onCommentSubmitted();
    }
}
