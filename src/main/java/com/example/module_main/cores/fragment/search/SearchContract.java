/*
 * Defines the view and presenter roles of a search screen: the presenter takes a map of request
 * parameters and answers through the view's show methods with a SearchIndexResponse.
 */
package com.example.module_main.cores.fragment.search;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface SearchContract {
    interface View2 extends LoadingView {
        void showSearchIndex(SearchIndexResponse searchIndexResponse);
        void showSearchResults(SearchIndexResponse searchIndexResponse);
        void onSearchStarted();
        void onSearchFinished();
    }
    /**
     * Both loads take the raw parameter map, which the implementation hands unchanged to its query
     * call.
     */
    interface Presenter extends MvpPresenter<View2> {
        void loadSearchIndex(Map<String,Object> params);
        void loadSearchResults(Map<String,Object> params);
    }
}
