/*
 * Declares the contract between the add-order screen and its presenter. Each load or submit method
 * on the presenter has a matching show method on the view that receives its result.
 */
package com.example.module_main.cores.activity.order.orderadd;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.BalancePriceRequest;
import com.example.module_commonlib.bean.request.CouponChooseIndexRequest;
import com.example.module_commonlib.bean.request.PayModelJJSFBean;
import com.example.module_commonlib.bean.response.BalanceResponse;
import com.example.module_commonlib.bean.response.CouponChooseIndexResponse;
import com.example.module_commonlib.bean.response.CreateOrderBean;
import com.example.module_commonlib.bean.response.ToAddOrderResponse;

import java.util.Map;

/**
 * 下单前
 */
public interface ToAddOrderContract {
    /**
     * Extends LoadingView, so implementers must also supply that interface's methods; the
     * presenter in this module passes each response to these methods unchanged.
     */
    interface ToAddOrderView extends com.example.module_commonlib.di.module.base.LoadingView {
        void showOrderPreview(ToAddOrderResponse response);//下单前，订单详情
        void showOrderCreated(CreateOrderBean createOrderBean);//创建订单
        void showBalancePrice(BalanceResponse.DataBean balancePriceResponse);//最新余额请求
        void showCouponChoices(CouponChooseIndexResponse couponChooseIndex);//红领巾列表
        void showPayModel(PayModelJJSFBean payModelBean);//发送支付涌现所需要的参数
        void showRefreshedPreview(ToAddOrderResponse response);//修改红领巾或者时间之后刷新预览
    }

    /**
     * loadOrderPreview pairs with showOrderPreview, submitOrder with showOrderCreated and
     * refreshOrderPreview with showRefreshedPreview. The map arguments carry request parameters
     * whose keys the caller chooses.
     */
    interface ToAddOrderPresenter extends MvpPresenter<ToAddOrderView> {
        void loadOrderPreview(Map<String ,Object > map);
        void submitOrder(Map<String ,Object > map);
        void loadBalancePrice(BalancePriceRequest balancePriceRequest);
        void loadCouponChoices(CouponChooseIndexRequest couponChooseIndexRequest);
        void loadPayModel(Map<String, Object> map);
        void refreshOrderPreview(Map<String ,Object > map);
    }
}
