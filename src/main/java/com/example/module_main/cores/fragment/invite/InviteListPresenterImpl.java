/*
 * Fetches one page of invite users from the API service and hands the result to the view. Both
 * request methods call the same getInviteUserList endpoint with the caller's request. They differ
 * only in which view callbacks fire: refresh callbacks for the first page, load-more callbacks for
 * later pages.
 */
package com.example.module_main.cores.fragment.invite;

import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.request.InviteListRequest;
import com.example.module_commonlib.bean.response.InviteListInfoResponse;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_main.dimain.MySubscriber;

public class InviteListPresenterImpl extends BasePresenter<InviteListContract.InviteListView> implements InviteListContract.InviteListPresenter {
    public InviteListPresenterImpl(InviteListContract.InviteListView view) {
        super(view);
        // The request methods below read activityComponent, so it must be set here before any
        // call.
        activityComponent = ApiClient.apiService;
    }

    @Override
    public void requestList(InviteListRequest request) {
        subscribe2(activityComponent.getInviteUserList(request), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                // onNext receives an untyped Object, so this cast assumes the endpoint emits an
                // InviteListInfoResponse.
                handleListResponse((InviteListInfoResponse) o);
            }

            public void handleListResponse(InviteListInfoResponse result) {
                view.onRefreshSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view is told; the fragment uses
                // this to end its refresh animation.
                super.onError(e);
                view.onRefreshFailed();
            }
        });
    }

    @Override
    public void requestMoreList(InviteListRequest request) {
        subscribe2(activityComponent.getInviteUserList(request), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleMoreListResponse((InviteListInfoResponse) o);
            }

            public void handleMoreListResponse(InviteListInfoResponse result) {
                view.onLoadMoreSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onLoadMoreFailed();
            }
        });
    }
}
