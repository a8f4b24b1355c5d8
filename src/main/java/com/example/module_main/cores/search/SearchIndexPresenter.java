/*
 * Fetches search results for the search screen. Both load methods send the parameter map to the
 * same serchQueryContent request through subscribe2 and differ only in which view callback
 * receives the response. MySubscriber is given the view, and onNext casts the result to
 * SearchIndexResponse and forwards it.
 */
package com.example.module_main.cores.search;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class SearchIndexPresenter extends BasePresenter<SearchContract.View2> implements SearchContract.Presenter {
    public SearchIndexPresenter(SearchContract.View2 view) {
        super(view);
        // Uses the shared ApiClient.apiService as its request source.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void loadResults(Map<String, Object> maps) {
        // Which page is fetched depends only on the map the caller passes; loadMoreResults sends
        // the same request.
        subscribe2(activityComponent.serchQueryContent(maps), new MySubscriber(view) {
            @Override
            public void onNext(Object object) {
                showResults((SearchIndexResponse) object);
            }
        });
    }

    @Override
    public void loadMoreResults(Map<String, Object> maps){
        subscribe2(activityComponent.serchQueryContent(maps), new MySubscriber(view) {
            @Override
            public void onNext(Object object) {
                showMoreResults((SearchIndexResponse) object);
            }
        });
    }

    /**
     * view is held as the base type, so it is cast to View2 to reach the result callbacks.
     */
    private void showResults(SearchIndexResponse response) {
        ((SearchContract.View2) view).showResults(response);
    }

    private void showMoreResults(SearchIndexResponse response){
        ((SearchContract.View2) view).showMoreResults(response);
    }
}
