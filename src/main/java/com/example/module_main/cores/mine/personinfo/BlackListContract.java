/*
 * Contract for the blacklist screen. The presenter loads the list and removes entries by request.
 * The view receives the list, an empty-state call, success or failure of a removal, and
 * LoadingView's callbacks.
 */
package com.example.module_main.cores.mine.personinfo;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.BlackListMoveOutRequest;
import com.example.module_commonlib.bean.response.BlackListResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.List;

public interface BlackListContract {

    interface BlackListPresenter extends MvpPresenter<BlackListView> {
        void loadBlackList();

        void moveOutBlackList(BlackListMoveOutRequest blackListMoveOutRequest);
    }

    interface BlackListView extends LoadingView {
        void showBlackList(List<BlackListResponse> list);

        void showEmptyBlackList();

        void onMoveOutSuccess();

        void onMoveOutFailed();
    }
}
