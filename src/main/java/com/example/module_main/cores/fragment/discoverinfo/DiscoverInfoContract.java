/*
 * Defines the view and presenter pair for the paged discover list: the presenter takes a request
 * map, and the view receives a first page, a next page or a failure.
 */
package com.example.module_main.cores.fragment.discoverinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.DiscoverInfoBean;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface DiscoverInfoContract {
    interface DiscoverInfoViewContract extends LoadingView {
        void onFindMoreSuccess(DiscoverInfoBean.DataBean dataBean);
        void onFindMoreFailed(int code);
        void onFindMoreError();
        void onLoadMoreSuccess(DiscoverInfoBean.DataBean dataBean);
        void onLoadMoreFail();
    }

    interface DiscoverInfoPresenterContract extends MvpPresenter<DiscoverInfoViewContract> {
        /**
         * Both requests take the same map of gameId, lostId and type; the fragment resets lostId
         * to 1 for a first page.
         */
        void requestFirstPage(Map<String, Object> map);
        void requestNextPage(Map<String, Object> map);
    }
}
