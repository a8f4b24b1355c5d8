/*
 * Lists the view callbacks and presenter requests of the one-to-one chat screen. They cover chat
 * header and user data, follow state, payments, balance, gifts, price cards, voice room, reports
 * and skill orders. The presenter answers each request through one view method. It passes either
 * the parsed reply or, where the reply is dropped, a bare on-callback.
 */
package com.example.module_main.cores.im.chat.chatsingle;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.request.OrderSkillActionRequest;
import com.example.module_commonlib.bean.request.OrderSkillDetailRequest;
import com.example.module_commonlib.bean.request.OrderSkillRateRequest;
import com.example.module_commonlib.bean.request.ReportRequest;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.ImHeadBean;
import com.example.module_commonlib.bean.response.OrderSkillDetailResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.tencent.qcloud.uikit.bean.ByUserBean;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;

import java.util.List;
import java.util.Map;

public interface SingleChatContract {
    interface View2 extends LoadingView {
        /**
         * fetchAlipayParams calls this with the Alipay parameter string taken from the recharge
         * reply.
         */
        void showMessage(String message);
        /**
         * Shared by fetchImHead, fetchImHeadBean and fetchHeadByKey, so the view cannot tell which
         * request a header came from.
         */
        void showHeadInfo(ImHeadBean imHeadBean);
        void showPayways(PaywayResponse.DataBean dataBean);
        void showWxPayParams(WxPayResponse.DataBean wxPayDataBean);
        void showFollowStatus(RelationFollowResponse followResponse);
        void showFansStatus(RelationFollowResponse followResponse);
        void showBalance(GuGuBalanceResponse balanceResponse);
        void showVoiceRoom(VoiceFindUserRoomBean roomBean);
        void showUserInfo(ByUserBean byUserBean);
        void showGiftItem(VcGiftInfoBean.GiftListBean.ListBean imHeadBean);
        void showGiftInfo(VcGiftInfoBean vcGiftInfoBean);
        void showPriceCards(List<GuGuPriceCardResponse> priceCards);
        /**
         * Called by both requestSkillDetail and submitSkillAction. requestSkillDetail also passes
         * null after any error, so implementations must accept null.
         */
        void showSkillDetail(OrderSkillDetailResponse skillDetailResponse);
        /**
         * Receives null after a failed fetchSkillList, following the error toast.
         */
        void showSkillList(List<SkillNewInfoResponse.skillModel> items);
        /**
         * Receives the raw string reply of submitSkillRate.
         */
        void showRateResult(String message);
        /**
         * The on-callbacks carry no data: the presenter drops each reply and only signals success.
         */
        void onCodeSent();
        void onCancelled();
        void onBlacklistAdded();
        void onFollowCancelled();
        void onReportSubmitted();
        void onSkillUpdated();
        void onSkillInfoSubmitted();
        void onStatusFetched();
    }

    interface Presenter extends MvpPresenter<View2> {
        /**
         * The map-based requests hand their map unchanged to the api service. ReportRequest and
         * the three order request objects are passed as typed bodies.
         */
        void fetchAlipayParams(Map<String,Object> requestBody);
        void fetchWxPayParams(Map<String,Object> requestBody);
        void fetchPayways();
        void fetchHeadByKey(Map<String,Object> requestBody);
        void fetchUserInfo(Map<String,Object> requestBody);
        void fetchImHead(Map<String,Object> requestBody);
        /**
         * fetchStatus, fetchBalance and fetchPayways take no input and use parameterless service
         * calls.
         */
        void fetchStatus();
        void fetchImHeadBean(Map<String,Object> requestBody);
        void fetchFollowStatus(Map<String,Object> requestBody);
        void fetchFansStatus(Map<String,Object> requestBody);
        void fetchBalance();
        void fetchVoiceRoom(Map<String,Object> requestBody);
        void fetchGiftInfo(Map<String,Object> requestBody);
        void fetchPriceCards(Map<String,Object> requestBody);
        void requestVerification(Map<String,Object> requestBody);
        void cancelOrder(Map<String,Object> requestBody);
        void addToBlacklist(Map<String,Object> requestBody);
        void cancelFollow(Map<String,Object> requestBody);
        void submitReport(ReportRequest requestBody);
        void updateSkill(Map<String,Object> requestBody);
        void submitSkillInfo(Map<String,Object> requestBody);
        void requestSkillDetail(OrderSkillDetailRequest requestBody);
        void submitSkillAction(OrderSkillActionRequest requestBody);
        void submitSkillRate(OrderSkillRateRequest requestBody);
        void fetchSkillList(Map<String,Object> requestBody);
        void clearDisposables();
    }
}
