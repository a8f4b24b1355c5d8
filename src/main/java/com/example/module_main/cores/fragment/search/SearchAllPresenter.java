/*
 * Runs the combined search. search passes the map to the API service's serchQueryContent and
 * subscribes with a MySubscriber built on the view. Each emitted item is cast to
 * SearchIndexResponse and handed to view.showResult. Errors go through MySubscriber's own onError
 * first and then to view.showError.
 */
package com.example.module_main.cores.fragment.search;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class SearchAllPresenter extends BasePresenter<SearchAllContract.View2> implements SearchAllContract.Presenter {
    public SearchAllPresenter(SearchAllContract.View2 view) {
        super(view);
        // search sends its request through the shared ApiClient.apiService stored here.
        this.activityComponent = ApiClient.apiService;
    }

    @Override
    public void search(Map<String, Object> map) {
        subscribe2(activityComponent.serchQueryContent(map), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                // The cast assumes serchQueryContent emits SearchIndexResponse; any other type
                // throws ClassCastException.
                handleResult((SearchIndexResponse) o);
            }


            public void handleResult(SearchIndexResponse response) {
                SearchAllPresenter.this.view.showResult(response);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                SearchAllPresenter.this.view.showError(ex);
            }
        });
    }
}
