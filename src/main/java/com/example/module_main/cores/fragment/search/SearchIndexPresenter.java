/*
 * Runs a search and its follow-up pages against one shared query call. Each reply is cast to
 * SearchIndexResponse and handed to the view. A first search goes to showResult and a later page
 * goes to showMoreResult, so the view can tell a fresh result set from an added page. Which page
 * is wanted is decided only by the request map.
 */
package com.example.module_main.cores.fragment.search;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class SearchIndexPresenter extends BasePresenter<SearchUserContract.View2> implements SearchUserContract.Presenter {
    public SearchIndexPresenter(SearchUserContract.View2 view2) {
        super(view2);
        // Assigned right after super, because the base constructor runs first; it must be set
        // before any query method runs.
        activityComponent = ApiClient.apiService;
    }


    /**
     *  搜索
     */
    @Override
    public void search(Map<String,Object> hashMap) {
        subscribe2(activityComponent.serchQueryContent(hashMap), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((SearchIndexResponse) o);
            }

            public void handleResult(SearchIndexResponse searchIndexResponse) {
                ((SearchUserContract.View2) view).showResult(searchIndexResponse);
            }
        });
    }


    /**
     *  分页加载
     */

    @Override
    public void loadMore(Map<String,Object> hashMap) {
        // Makes the same call as search and differs only in the view callback, so paging values
        // must already be in hashMap.
        subscribe2(activityComponent.serchQueryContent(hashMap), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((SearchIndexResponse) o);
            }

            public void handleResult(SearchIndexResponse response) {
                ((SearchUserContract.View2) view).showMoreResult(response);
            }
        });
    }
}
