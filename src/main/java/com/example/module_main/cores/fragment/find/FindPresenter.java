/*
 * Presenter for the find screen with no requests of its own; it only points activityComponent at
 * the shared ApiClient.apiService.
 */
package com.example.module_main.cores.fragment.find;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;

public class FindPresenter extends BasePresenter<FindContract.FindViewContract> implements FindContract.FindPresenterContract {

    public FindPresenter(FindContract.FindViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }
}
