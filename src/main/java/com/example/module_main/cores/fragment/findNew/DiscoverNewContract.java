/*
 * Pairs the discover page's view callbacks with the presenter requests that feed them. The
 * fragment asks for banner data and room/user pages, and results return through the show, stop,
 * fail and mark methods.
 */
package com.example.module_main.cores.fragment.findNew;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_commonlib.bean.response.GameInfoBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * 发现页contract
 */

public interface DiscoverNewContract {

    interface View2 extends LoadingView {
        void showBanners(DiscoverListBean.DataBean data);

        void showError(Throwable e);

        void showRoomList(GameInfoBean.DataBean data);

        void showRoomListAfterRefresh(GameInfoBean.DataBean data);

        void stopRefreshing();

        /**
         * The fragment uses position as an index into its item list.
         */
        void markAccosted(int position, String userId);

        void onLoadMoreFailed();

    }

    interface Presenter extends MvpPresenter<DiscoverNewContract.View2> {
        void loadDiscoverList();

        /**
         * The fragment passes the adapter position as the first argument and the target user id in
         * params under "acceptId".
         */
        void sendAccostRequest(int acceptId, Map<String,Object>params);

        void loadCampaigns(Map<String,Object>params);


        void loadRoomPage(Map<String,Object>params);


        void loadMoreRooms(Map<String,Object>params);
    }

}
