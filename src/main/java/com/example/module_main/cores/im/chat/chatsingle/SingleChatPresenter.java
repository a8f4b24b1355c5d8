/*
 * Serves the one-to-one chat screen with network calls. Every public method hands its request to
 * one api service call through subscribe2 and attaches an anonymous MySubscriber. That
 * subscriber's onNext casts the untyped reply and passes it to a local handleResult, which calls
 * one view method. The methods keep no state of their own and may be called in any order; they
 * share only the view and the api service from the base class, and the constructor assigns the api
 * service. Two skill requests override onError, so the view also hears about their failures.
 */
package com.example.module_main.cores.im.chat.chatsingle;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.ZFBRechargeResBean;
import com.example.module_commonlib.bean.request.OrderSkillActionRequest;
import com.example.module_commonlib.bean.request.OrderSkillDetailRequest;
import com.example.module_commonlib.bean.request.OrderSkillRateRequest;
import com.example.module_commonlib.bean.request.ReportRequest;
import com.example.module_commonlib.bean.response.AddBlackListResponseBean;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.ImHeadBean;
import com.example.module_commonlib.bean.response.OrderSkillDetailResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_main.dimain.MySubscriber;
import com.tencent.qcloud.uikit.bean.ByUserBean;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;

import java.util.List;
import java.util.Map;

public class SingleChatPresenter extends BasePresenter<SingleChatContract.View2> implements SingleChatContract.Presenter {

    public SingleChatPresenter(SingleChatContract.View2 view2) {
        super(view2);
        // Assigned after super because the base constructor runs first; every request method reads
        // it, so it must be set before the first call.
        activityComponent = ApiClient.apiService;
    }
    @Override
    public void fetchStatus() {
        // Uses the no-argument MySubscriber, unlike the view-bound form used by the order, follow
        // and skill calls. The string reply is ignored and only onStatusFetched is signalled.
        subscribe2(activityComponent.validateUserOrder(), new MySubscriber() {
            // In most subscribers here onNext is the only override, so failures fall to
            // MySubscriber's own onError.
            @Override
            public void onNext(Object o) {
                // A reply that is not a String throws ClassCastException here, inside onNext.
                handleResult((String) o);
            }
            // handleResult is a local helper, not an override of MySubscriber; only onNext calls
            // it.
            public void handleResult(String statusResponse) {
                ((SingleChatContract.View2) view).onStatusFetched();
            }
        });
    }
    @Override
    public void fetchImHead(Map<String,Object> requestBody) {
        // fetchImHead, fetchImHeadBean and fetchHeadByKey all end in showHeadInfo. They differ
        // only in the service call: getImHead, getImHeadOne and getUserImHeadOne.
        subscribe2(activityComponent.getImHead(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ImHeadBean) o);
            }
            public void handleResult(ImHeadBean chatHead) {
                ((SingleChatContract.View2) view).showHeadInfo(chatHead);
            }
        });
    }

    @Override
    public void fetchImHeadBean(Map<String,Object> requestBody) {
        subscribe2(activityComponent.getImHeadOne(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ImHeadBean) o);
            }
            public void handleResult(ImHeadBean imHeadBean) {
                ((SingleChatContract.View2) view).showHeadInfo(imHeadBean);
            }
        });
    }
    @Override
    public void requestVerification(Map<String,Object> requestBody) {
        subscribe2(activityComponent.changeCoinOrder(requestBody), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
            public void handleResult(String response) {
                ((SingleChatContract.View2) view).onCodeSent();
            }
        });
    }


    @Override
    public void cancelOrder(Map<String,Object> requestBody) {
        subscribe2(activityComponent.beginOrder(requestBody), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
            public void handleResult(String response) {
                ((SingleChatContract.View2) view).onCancelled();
            }
        });
    }

    @Override
    public void addToBlacklist(Map<String,Object> requestBody) {
        // The AddBlackListResponseBean is cast but its content is not passed on; the view only
        // learns that the call succeeded.
        subscribe2(activityComponent.addBlackList(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((AddBlackListResponseBean) o);
            }
            public void handleResult(AddBlackListResponseBean response) {
                ((SingleChatContract.View2) view).onBlacklistAdded();
            }
        });
    }

    @Override
    public void fetchUserInfo(Map<String,Object> requestBody) {
        subscribe2(activityComponent.getUserById(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ByUserBean) o);
            }
            public void handleResult(ByUserBean byUserBean) {
                ((SingleChatContract.View2) view).showUserInfo(byUserBean);
            }
        });
    }

    @Override
    public void fetchVoiceRoom(Map<String,Object> requestBody) {
        subscribe2(activityComponent.findUserRoom(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((VoiceFindUserRoomBean) o);
            }
            public void handleResult(VoiceFindUserRoomBean roomBean) {
                ((SingleChatContract.View2) view).showVoiceRoom(roomBean);
            }
        });
    }

    @Override
    public void cancelFollow(Map<String,Object> requestBody) {
        subscribe2(activityComponent.sendCard(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
            public void handleResult(String response) {
                ((SingleChatContract.View2) view).onFollowCancelled();
            }
        });
    }

    @Override
    public void submitReport(ReportRequest requestBody) {
        // Takes a typed ReportRequest instead of a map; its string reply is discarded and
        // onReportSubmitted signals success.
        subscribe2(activityComponent.commitReport(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
            public void handleResult(String response) {
                ((SingleChatContract.View2) view).onReportSubmitted();
            }
        });
    }

    @Override
    public void updateSkill(Map<String,Object> requestBody) {
        // The string reply of updateSkill is ignored, and onSkillUpdated carries nothing.
        subscribe2(activityComponent.updateSkill(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
            public void handleResult(String response) {
                ((SingleChatContract.View2) view).onSkillUpdated();
            }
        });
    }

    @Override
    public void fetchGiftInfo(Map<String,Object> requestBody) {
        // The whole VcGiftInfoBean is handed on; nothing here picks single items out of it.
        subscribe2(activityComponent.queryGiftListNew(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((VcGiftInfoBean) o);
            }
            public void handleResult(VcGiftInfoBean vcGiftInfoBean) {
                ((SingleChatContract.View2) view).showGiftInfo(vcGiftInfoBean);
            }
        });
    }

    @Override
    public void clearDisposables() {
        subscribe2(activityComponent.getImGift(), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((VcGiftInfoBean.GiftListBean.ListBean) o);
            }
            public void handleResult(VcGiftInfoBean.GiftListBean.ListBean vcGiftInfoBean) {
                ((SingleChatContract.View2) view).showGiftItem(vcGiftInfoBean);
            }
        });
    }

    @Override
    public void fetchBalance() {
        // The balance call is built without a request map.
        subscribe2(activityComponent.getBeanBalance(), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((GuGuBalanceResponse) o);
            }
            public void handleResult(GuGuBalanceResponse guGuBalanceResponse) {
                ((SingleChatContract.View2) view).showBalance(guGuBalanceResponse);
            }
        });
    }

    @Override
    public void submitSkillInfo(Map<String,Object> requestBody) {
        subscribe2(activityComponent.sendGift(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
            public void handleResult(String response) {
                ((SingleChatContract.View2) view).onSkillInfoSubmitted();
            }
        });
    }

    @Override
    public void fetchPriceCards(Map<String,Object> requestBody) {
        // The cast to List<GuGuPriceCardResponse> is unchecked. Only the list itself is
        // type-checked at runtime, so an element of another type fails later, when the view reads
        // it.
        subscribe2(activityComponent.getBeanPriceCards(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((List<GuGuPriceCardResponse>) o);
            }
            public void handleResult(List<GuGuPriceCardResponse> priceCards) {
                ((SingleChatContract.View2) view).showPriceCards(priceCards);
            }
        });
    }

    @Override
    public void fetchWxPayParams(Map<String,Object> requestBody) {
        subscribe2(activityComponent.wxBeanRecharge(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                // The reply is cast straight to WxPayResponse.DataBean, so the service call must
                // emit the inner data bean rather than the outer response.
                handleResult((WxPayResponse.DataBean) o);
            }
            public void handleResult(WxPayResponse.DataBean wxPayDataBean) {
                ((SingleChatContract.View2) view).showWxPayParams(wxPayDataBean);
            }
        });
    }

    @Override
    public void fetchHeadByKey(Map<String,Object> requestBody) {
        subscribe2(activityComponent.getUserImHeadOne(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ImHeadBean) o);
            }
            public void handleResult(ImHeadBean chatHead) {
                ((SingleChatContract.View2) view).showHeadInfo(chatHead);
            }
        });
    }

    @Override
    public void fetchAlipayParams(Map<String,Object> requestBody) {
        subscribe2(activityComponent.alipayGgdRecharge(requestBody), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ZFBRechargeResBean) o);
            }
            // Only the Alipay parameter string of the ZFBRechargeResBean reaches the view, through
            // showMessage.
            public void handleResult(ZFBRechargeResBean payInfo) {
                ((SingleChatContract.View2) view).showMessage(payInfo.getAlipayParams());
            }
        });
    }

    @Override
    public void fetchFollowStatus(Map<String,Object> requestBody) {
        // followByBody and isFollow both reply with RelationFollowResponse. The two results go to
        // separate view methods, which keeps follow state and fan state apart.
        subscribe2(activityComponent.followByBody(requestBody), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((RelationFollowResponse) o);
            }
            public void handleResult(RelationFollowResponse followResponse) {
                ((SingleChatContract.View2) view).showFollowStatus(followResponse);
            }
        });
    }

    @Override
    public void fetchFansStatus(Map<String,Object> requestBody) {
        subscribe2(activityComponent.isFollow(requestBody), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((RelationFollowResponse) o);
            }
            public void handleResult(RelationFollowResponse followResponse) {
                ((SingleChatContract.View2) view).showFansStatus(followResponse);
            }
        });
    }

    @Override
    public void requestSkillDetail(OrderSkillDetailRequest requestBody) {
        // Bound to the view, and with its own onError, so the view always gets an answer: a detail
        // on success, null on failure.
        subscribe2(activityComponent.getSkillByUser(requestBody), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((OrderSkillDetailResponse) o);
            }
            public void handleResult(OrderSkillDetailResponse chatHead) {
                ((SingleChatContract.View2) view).showSkillDetail(chatHead);
            }
            // Calls the base onError first. Any Exception it throws is printed and swallowed, and
            // the finally block still runs.
            public void onError(Throwable th) {
                // Because the null delivery sits in finally, it also happens when super.onError
                // throws an Error, which still propagates after the view is told.
                try {
                    super.onError(th);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ((SingleChatContract.View2) view).showSkillDetail((OrderSkillDetailResponse) null);
                }
            }
        });
    }

    @Override
    public void submitSkillAction(OrderSkillActionRequest requestBody) {
        // Calls the same showSkillDetail as requestSkillDetail with the returned detail. There is
        // no onError override here, so a failure sends nothing to showSkillDetail.
        subscribe2(activityComponent.operateOrder(requestBody), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((OrderSkillDetailResponse) o);
            }
            public void handleResult(OrderSkillDetailResponse chatHead) {
                ((SingleChatContract.View2) view).showSkillDetail(chatHead);
            }
        });
    }

    @Override
    public void submitSkillRate(OrderSkillRateRequest requestBody) {
        // The evaluation reply is a String passed straight to showRateResult, not turned into a
        // bare success callback.
        subscribe2(activityComponent.evaluateOrder(requestBody), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }
            public void handleResult(String response) {
                ((SingleChatContract.View2) view).showRateResult(response);
            }
        });
    }

    @Override
    public void fetchSkillList(Map<String,Object> requestBody) {
        // Like the price cards, the skill list cast is unchecked at the element level.
        subscribe2(activityComponent.querySkillList(requestBody), new MySubscriber(view) {
            @Override
            public void onNext(Object o) {
                handleResult((List<SkillNewInfoResponse.skillModel>) o);
            }
            public void handleResult(List<SkillNewInfoResponse.skillModel> skillList) {
                ((SingleChatContract.View2) view).showSkillList(skillList);
            }
            public void onError(Throwable th) {
                // Unlike requestSkillDetail, nothing guards super.onError here: if it throws,
                // neither the toast nor the null list is delivered.
                super.onError(th);
                // After the base handling, the error message is toasted and showSkillList receives
                // null.
                ToastUtils.showShortToast(th.getMessage());
                ((SingleChatContract.View2) view).showSkillList((List) null);
            }
        });
    }

    @Override
    public void fetchPayways() {
        // Payways come from getBeanItemListNew with no parameters, and the reply is cast to the
        // inner PaywayResponse.DataBean.
        subscribe2(activityComponent.getBeanItemListNew(), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((PaywayResponse.DataBean) o);
            }
            public void handleResult(PaywayResponse.DataBean payways) {
                ((SingleChatContract.View2) view).showPayways(payways);
            }
        });
    }
}
