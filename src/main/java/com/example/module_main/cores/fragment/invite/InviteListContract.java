/*
 * Declares the MVP pair for the paged invite user list: the presenter takes a request for the
 * first or a later page, and the view gets separate success and failure callbacks for each, plus
 * the loading hooks of LoadingView.
 */
package com.example.module_main.cores.fragment.invite;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.InviteListRequest;
import com.example.module_commonlib.bean.response.InviteListInfoResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

public interface InviteListContract {
    interface InviteListView extends LoadingView {
        void onRefreshSuccess(InviteListInfoResponse result);

        void onRefreshFailed();

        void onLoadMoreSuccess(InviteListInfoResponse result);

        void onLoadMoreFailed();
    }

    interface InviteListPresenter extends MvpPresenter<InviteListView> {
        void requestList(InviteListRequest request);

        void requestMoreList(InviteListRequest request);
    }
}
