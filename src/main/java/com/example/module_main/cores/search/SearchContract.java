/*
 * Declares the search screen's MVP pair: the presenter takes a request parameter map and fetches
 * either a first page or further results, handing each response to the matching view callback.
 */
package com.example.module_main.cores.search;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public class SearchContract {
    interface View2 extends LoadingView {
        void showResults(SearchIndexResponse response);
        void showMoreResults(SearchIndexResponse response);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadResults(Map<String, Object> maps);
        void loadMoreResults(Map<String, Object> maps);
    }
}
