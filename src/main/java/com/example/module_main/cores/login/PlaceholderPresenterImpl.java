/*
 * A presenter with no requests of its own: it only binds the view and points activityComponent at
 * the shared ApiClient.apiService.
 */
package com.example.module_main.cores.login;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;

public class PlaceholderPresenterImpl extends BasePresenter<PlaceholderContract.PlaceholderView> implements PlaceholderContract.PlaceholderPresenter{
    public PlaceholderPresenterImpl(PlaceholderContract.PlaceholderView view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }
}
