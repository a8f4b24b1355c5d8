/*
 * Defines what the combined search screen and its presenter exchange. The presenter runs a search
 * from a request map, and the view receives either the parsed response or the error.
 */
package com.example.module_main.cores.fragment.search;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SearchIndexResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface SearchAllContract {
    interface View2 extends LoadingView {
        void showResult(SearchIndexResponse response);

        void showError(Throwable ex);
    }

    interface Presenter extends MvpPresenter<SearchAllContract.View2> {
        void search(Map<String, Object> map);
    }
}
