/*
 * Contract for the user search tab. The presenter offers a first-page search and a load-more call,
 * both taking a request map. The view gets the first page through showResult, later pages through
 * showMoreResult, and hooks to show and hide loading.
 */
package com.example.module_main.cores.fragment.search;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface SearchUserContract {
    interface View2 extends LoadingView {
        void showResult(SearchIndexResponse response);

        void showMoreResult(SearchIndexResponse response);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends MvpPresenter<SearchUserContract.View2> {
        void search(Map<String, Object> map);

        void loadMore(Map<String, Object> map);
    }
}
