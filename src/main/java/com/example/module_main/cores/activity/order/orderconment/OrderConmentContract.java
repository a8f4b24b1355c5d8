/*
 * Pairs the comment presenter, which takes a request map, with the view callbacks it reports to:
 * an error code, success, or failure.
 */
package com.example.module_main.cores.activity.order.orderconment;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * Desc 订单评论的的mvp操作
 */

public interface OrderConmentContract {
    interface Presenter extends MvpPresenter<View2> {

        void submitComment(Map<String, Object> map);

    }

    interface View2 extends LoadingView {
        void onError(int errorCode);

        void onCommentSuccess();

        void onCommentFailed();
    }
}
