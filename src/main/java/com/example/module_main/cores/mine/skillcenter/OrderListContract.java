package com.example.module_main.cores.mine.skillcenter;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.OrderListRequest;
import com.example.module_commonlib.bean.response.OrderListResponse;
import com.example.module_commonlib.di.module.base.LoadingView;

import java.util.Map;

/**
 * 技能中心 订单列表: one page of the one-to-one order records, paging and batch delete.
 */
public interface OrderListContract {

    interface OrderListViewContract extends LoadingView {
        /**
         * The first page, after a refresh.
         */
        void showOrders(OrderListResponse response);

        void showLoadError();

        /**
         * A further page, to go after the orders shown.
         */
        void appendOrders(OrderListResponse response);

        void showLoadMoreError();

        /**
         * The orders sent to submitOrderStatus were deleted.
         */
        void onSubmitSucceeded();
    }

    interface OrderListPresenterContract extends MvpPresenter<OrderListViewContract> {
        void loadOrders(OrderListRequest request);

        void loadMoreOrders(OrderListRequest request);

        void submitOrderStatus(Map<String, Object> map);
    }
}
