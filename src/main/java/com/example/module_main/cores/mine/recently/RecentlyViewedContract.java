/*
 * Declares the calls the recently-viewed screen and its presenter make on each other. The
 * presenter loads the first or next page and clears history, and the view receives a replacement
 * list, an appended page or a request to reload.
 */
package com.example.module_main.cores.mine.recently;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.RecentlyViewedIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface RecentlyViewedContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadFirstPage(Map<String, Object> map);
        void loadNextPage(Map<String, Object> map);
        void clearHistory();
    }

    interface View2 extends LoadingView {
        void showList(RecentlyViewedIndexResponse response);
        void refreshList();
        void showMoreList(RecentlyViewedIndexResponse response);
        void showLoading();
        void hideLoading();
        void showError();
    }
}
