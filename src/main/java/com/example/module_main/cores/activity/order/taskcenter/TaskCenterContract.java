/*
 * MVP contract for the task center. The view sends first-page, next-page and refund requests as
 * maps, and the presenter answers through showFirstPage, appendPage and retryLoad. retryLoad is
 * how a successful refund request makes the view reload from its first page.
 */
package com.example.module_main.cores.activity.order.taskcenter;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.TaskCenterResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

public interface TaskCenterContract {
    interface View2 extends LoadingView{
        void showFirstPage(TaskCenterResponse.DataBean response);

        void onLoadMoreFailed();

        void onLoadComplete();

        void showEmpty();

        void showEmptyByCode(int code);

        void appendPage(TaskCenterResponse.DataBean response);

        void retryLoad();
    }
    interface Presenter extends MvpPresenter<View2> {
        void loadFirstPage(Map<String, Object> map);
        void submitRefund(Map<String, Object> map);
        void loadNextPage(Map<String, Object> map);
    }
}
