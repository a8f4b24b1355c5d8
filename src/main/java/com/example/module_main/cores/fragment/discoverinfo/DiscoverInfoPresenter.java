/*
 * Runs the discover list requests for DiscoverInfoFragment. Both methods send the map to
 * findMoreDiscover on the shared ApiClient.apiService and differ only in which view callback gets
 * the result, so a first page replaces the list while a next page is appended. Only the next-page
 * path reports an error to the view.
 */
package com.example.module_main.cores.fragment.discoverinfo;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.response.DiscoverInfoBean;
import com.example.module_main.dimain.MySubscriber;

import java.util.Map;

public class DiscoverInfoPresenter extends BasePresenter<DiscoverInfoContract.DiscoverInfoViewContract> implements DiscoverInfoContract.DiscoverInfoPresenterContract {

    public DiscoverInfoPresenter(DiscoverInfoContract.DiscoverInfoViewContract view) {
        super(view);
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void requestFirstPage(Map<String, Object> map) {
        // Errors on this path fall to MySubscriber's own onError; the view is not told.
        subscribe2(activityComponent.findMoreDiscover(map),
                new MySubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The cast requires the stream passed through subscribe2 to emit
                        // DiscoverInfoBean.DataBean items.
                        handleResult((DiscoverInfoBean.DataBean) o);
                    }

                    public void handleResult(DiscoverInfoBean.DataBean dataBean) {
                        view.onFindMoreSuccess(dataBean);
                    }

                });
    }

    @Override
    public void requestNextPage(Map<String, Object> map) {
        subscribe2(activityComponent.findMoreDiscover(map),
                new MySubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((DiscoverInfoBean.DataBean) o);
                    }

                    public void handleResult(DiscoverInfoBean.DataBean dataBean) {
                        view.onLoadMoreSuccess(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; onLoadMoreFail then stops the footer so
                        // the list does not stay in a loading state.
                        super.onError(e);
                        view.onLoadMoreFail();
                    }
                });
    }
}
