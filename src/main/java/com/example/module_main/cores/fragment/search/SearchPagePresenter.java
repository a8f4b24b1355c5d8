/*
 * Loads a search index and search results through the same query call, and differs only in which
 * view method receives the SearchIndexResponse. Each load subscribes a MySubscriber bound to the
 * view. Its onNext casts the reply and hands it on, so a reply of any other type throws
 * ClassCastException in onNext.
 */
package com.example.module_main.cores.fragment.search;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class SearchPagePresenter extends BasePresenter<SearchContract.View2> implements SearchContract.Presenter {

    public SearchPagePresenter(SearchContract.View2 view2) {
        super(view2);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadSearchIndex(Map<String, Object> hashMap) {
        subscribe2(activityComponent.serchQueryContent(hashMap), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((SearchIndexResponse) o);
            }
            public void handleResult(SearchIndexResponse searchIndexResponse) {
                ((SearchContract.View2) view).showSearchIndex(searchIndexResponse);
            }
        });
    }

    @Override
    public void loadSearchResults(Map<String, Object> hashMap) {
        // Shares the query call with loadSearchIndex, so only the caller's map separates an index
        // request from a results query.
        subscribe2(activityComponent.serchQueryContent(hashMap), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((SearchIndexResponse) o);
            }
            public void handleResult(SearchIndexResponse searchIndexResponse) {
                ((SearchContract.View2) view).showSearchResults(searchIndexResponse);
            }
        });
    }
}
