/*
 * Drives the voice room screen's requests against activityComponent. In nearly every method, an
 * anonymous ApiSubscriber casts the emitted object in onNext to the type that endpoint returns and
 * forwards it to one view callback; an emission of another type fails the cast. Only some
 * subscribers are given the view. Only some override onError, and those either show a toast, call
 * a view callback, defer to super or do nothing. Several endpoints are shared by two methods that
 * differ only in the callback, so read the activityComponent call, not the method name, to see
 * what is sent.
 */
package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BasePresenter;
import com.example.module_commonlib.bean.MicCountDownTimeBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.VcHeartbeatLinkBean;
import com.example.module_commonlib.bean.VoiceChristmasTreeBean;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.ZFBRechargeResBean;
import com.example.module_commonlib.bean.ZdInfoBean;
import com.example.module_commonlib.bean.response.EnterVoiceRoomResponse;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.bean.response.FindCanDeliverUsersResponse;
import com.example.module_commonlib.bean.response.FreeGiftResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.bean.response.RoomNoticeResponse;
import com.example.module_commonlib.bean.response.VoiceRoomHotResponse;
import com.example.module_commonlib.bean.response.VoiceRoomOnlineResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_main.dimain.MySubscriber;
import com.example.module_voicerooms.net.ApiSubscriber;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Presenter for the voice room screen. Each method starts one request on activityComponent through
 * subscribe2 and sends the result to one view callback. Methods carry the names VoiceRoomActivity
 * calls them by.
 */
public class VoiceRoomPresenter extends BasePresenter<VoiceRoomContract.View2> implements VoiceRoomContract.Presenter {


    /**
     * Every request below goes through activityComponent, so it is set here to ApiClient.apiService
     * before any method can run.
     */
    public VoiceRoomPresenter(VoiceRoomContract.View2 view2) {
        super(view2);
        activityComponent = ApiClient.apiService;
    }

    /**
     * Sends the quick-send package (given as JSON) and calls resetView on success.
     */
    @Override
    public void sendQuickAward(String json) {
        // Gson parses the JSON into an untyped Map, so every JSON number arrives as a Double:
        // {"count":3} becomes count=3.0 in the request params.
        subscribe2(activityComponent.quickAwardAction(new Gson().fromJson(json, Map.class)), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            // The String reply is not read; resetView is the only effect of a success.
            public void onSuccess(String data) {
                view.resetView();
            }

            // On failure this only shows a short toast and does not call super.onError, so
            // ApiSubscriber's own error handling is skipped for this request.
            @Override
            public void onError(Throwable t) {
                ToastUtils.showShortToast("lost");
            }
        });
    }

    /**
     * Calls getQuickAwardList with params and passes the list to showQuickAwards.
     */
    @Override
    public void requestRoomControl(Map<String, Object> params) {
        subscribe2(activityComponent.getQuickAwardList(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // Unchecked cast: the element type is not verified here, so a wrong element type
                // only fails where an element is later read as VoiQuickAward.
                onSuccess((List<QuickSendResponse.VoiQuickAward>) o);
            }


            public void onSuccess(List<QuickSendResponse.VoiQuickAward> data) {
                view.showQuickAwards(data);
            }

            // Same toast-only failure path as sendQuickAward; the base error handling is bypassed.
            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showShortToast("lost");
            }
        });
    }

    @Override
    public void setRoomMode(Map<String, Object> params) {
        // Calls startLive with params as given; on success the reply is ignored and refreshView is
        // called.
        subscribe2(activityComponent.startLive(params), new ApiSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.refreshView();
            }

            // Toast only; super.onError is not called.
            @Override
            public void onError(Throwable t) {
                ToastUtils.showShortToast("lost");
            }
        });
    }

    @Override
    public void changeMicType(Map<String, Object> params) {
        // Calls changeMicType, and success calls onInvited. There is no onError override, so
        // failures get only ApiSubscriber's default handling.
        subscribe2(activityComponent.changeMicType(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onInvited();
            }
        });
    }

    /**
     * Calls getSharePlatList and shows the result through showSharePlatforms.
     */
    @Override
    public void requestRoomInfo(Map<String, Object> params) {
        subscribe2(activityComponent.getSharePlatList(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // Cast to SharePlatBean; any other emitted type throws a ClassCastException before
                // showSharePlatforms is reached.
                onSuccess((SharePlatBean) o);
            }

            public void onSuccess(SharePlatBean data) {
                view.showSharePlatforms(data);
            }
        });
    }

    /**
     * Calls alipayGgdRecharge and passes its Alipay params to showMessage.
     */
    @Override
    public void createRechargeOrder(Map<String, Object> params) {
        subscribe2(activityComponent.alipayGgdRecharge(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // The other recharge path, createOtherRechargeOrder, calls wxBeanRecharge and
                // showWxPay instead.
                onSuccess((ZFBRechargeResBean) o);
            }

            public void onSuccess(ZFBRechargeResBean data) {
                // Only the Alipay params value reaches the view and the bean's other fields are
                // dropped. A null bean would throw a NullPointerException at this call.
                view.showMessage(data.getAlipayParams());
            }
        });
    }

    @Override
    public void requestFreeGifts(Map<String, Object> params) {
        // Calls findCanDeliverUsers and passes the response to showDeliverableUsers. This
        // subscriber is constructed with the view.
        subscribe2(activityComponent.findCanDeliverUsers(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((FindCanDeliverUsersResponse) o);
            }

            public void onSuccess(FindCanDeliverUsersResponse data) {
                view.showDeliverableUsers(data);
            }
        });
    }


    @Override
    public void deliverMic(Map<String, Object> params) {
        // Calls deliverMic; the reply string is discarded and success calls onCoverUpdated.
        subscribe2(activityComponent.deliverMic(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onCoverUpdated();
            }
        });
    }

    @Override
    public void operateMicWithType(Map<String, Object> params) {
        // Calls embraceMicByType and signals onBackgroundChanged. operateMic calls the plain
        // embraceMic endpoint and only hides loading.
        subscribe2(activityComponent.embraceMicByType(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onBackgroundChanged();
            }
        });
    }

    /**
     * Calls getLoveFigure and shows the response.
     */
    @Override
    public void requestFigurelove(Map<String, Object> params) {
        subscribe2(activityComponent.getLoveFigure(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // Cast to FigureloveResponse; a different emitted type fails here with a
                // ClassCastException.
                onSuccess((FigureloveResponse) o);
            }

            public void onSuccess(FigureloveResponse data) {
                view.showFigurelove(data);
            }
        });
    }

    @Override
    public void sendGift(Map<String, Object> params) {
        // Calls sendGift. sendQuickGift reaches the same onGiftSubmitted callback through
        // sendGiftByQuickAward.
        subscribe2(activityComponent.sendGift(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onGiftSubmitted();
            }
        });
    }

    /**
     * Calls getFreeGiftRecord and shows the response through showFreeGifts.
     */
    @Override
    public void receiveActGift(Map<String, Object> params) {
        subscribe2(activityComponent.getFreeGiftRecord(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // Cast to FreeGiftResponse before showFreeGifts. requestFreeGifts, by contrast,
                // calls findCanDeliverUsers.
                onSuccess((FreeGiftResponse) o);
            }


            public void onSuccess(FreeGiftResponse data) {
                view.showFreeGifts(data);
            }
        });
    }

    @Override
    public void leaveRoom(Map<String, Object> params) {
        // Sends the same leaveRoom request as exitRoom, and only the callback differs:
        // onMusicStopped here, onRoomClosed there. Callers choose the follow-up by choosing the
        // method.
        subscribe2(activityComponent.leaveRoom(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onMusicStopped();
            }
        });
    }

    @Override
    public void setMicLock(Map<String, Object> params) {
        // Sends upperOrCancelMic, as setMicType does; success here calls onMicGranted, and there
        // it calls onPinned. requestMic also reaches onMicGranted, through upMic.
        subscribe2(activityComponent.upperOrCancelMic(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onMicGranted();
            }
        });
    }

    @Override
    public void reportRoom(Map<String, Object> params) {
        // Calls commitChatroomReport with the view given to ApiSubscriber; success calls
        // onReported and the reply string is ignored.
        subscribe2(activityComponent.commitChatroomReport(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onReported();
            }
        });
    }



    /**
     * Calls listVoiceExpressions and shows the faces on success.
     */
    @Override
    public void requestFaceList() {
        subscribe2(activityComponent.listVoiceExpressions(), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // Unchecked cast: element types are verified only when an element is read as a
                // FaceBean.
                onSuccess((List<FaceBean>) o);
            }

            public void onSuccess(List<FaceBean> data) {
                view.showFaces(data);
            }

            // A failed face list calls onInviteCancelled without calling super.onError, so the
            // base error handling does not run.
            @Override
            public void onError(Throwable t) {
                view.onInviteCancelled();
            }
        });
    }

    @Override
    public void setMicType(Map<String, Object> params) {
        // Same upperOrCancelMic request as setMicLock; this one ends in onPinned.
        subscribe2(activityComponent.upperOrCancelMic(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onPinned();
            }
        });
    }

    @Override
    public void requestMicCountDown(Map<String, Object> params) {
        // Reads the countdown through getMicCountDownTime, while setMicCountDown writes it through
        // setCountDownTime.
        subscribe2(activityComponent.getMicCountDownTime(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((MicCountDownTimeBean) o);
            }

            public void onSuccess(MicCountDownTimeBean data) {
                view.showMicCountDown(data);
            }
        });
    }

    @Override
    public void setMicNumberStatus(Map<String, Object> params) {
        // Unlike the other requests, params are first serialized into one JSON string: a map
        // holding type=1 is sent as {"type":1}.
        subscribe2(activityComponent.changeRoomType(new Gson().toJson(params)), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            // Success is ignored, so the view gets no callback. Failures get only ApiSubscriber's
            // default handling.
            public void onSuccess(String data) {
            }
        });
    }

    @Override
    public void sendMicFace(Map<String, Object> params) {
        // Calls sendVoiceExpression; the reply is ignored and success calls onUnpinned.
        subscribe2(activityComponent.sendVoiceExpression(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onUnpinned();
            }
        });
    }

    @Override
    public void operateMic(Map<String, Object> params) {
        // Calls embraceMic with the view given to ApiSubscriber. Success only calls hideLoading
        // and does not read the reply.
        subscribe2(activityComponent.embraceMic(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.hideLoading();
            }
        });
    }

    /**
     * Calls enterRoom and shows the response through showEnterRoom.
     */
    @Override
    public void enterRoom(Map<String, Object> params) {
        subscribe2(activityComponent.enterRoom(params), new ApiSubscriber() {

            @Override
            public void onNext(Object o) {
                // The cast to EnterVoiceRoomResponse runs before showEnterRoom, and a mismatched
                // type throws here.
                onSuccess((EnterVoiceRoomResponse) o);
            }

            public void onSuccess(EnterVoiceRoomResponse data) {
                view.showEnterRoom(data);
            }

            // super.onError runs before showError, so the base handling finishes before the view
            // receives the same Throwable.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showError(t);
            }
        });
    }

    @Override
    public void setMicSpeakMode(Map<String, Object> params) {
        // Calls updateAutoUpMic; success dismisses the dialog.
        subscribe2(activityComponent.updateAutoUpMic(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.dismissDialog();
            }
        });
    }

    @Override
    public void exitRoom(Map<String, Object> params) {
        // Same leaveRoom request as in leaveRoom above; success here calls onRoomClosed.
        subscribe2(activityComponent.leaveRoom(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onRoomClosed();
            }
        });
    }

    @Override
    public void setMicCountDown(Map<String, Object> params) {
        // Writes the countdown with setCountDownTime; success calls onMicReleased, the callback
        // loadRankList also uses.
        subscribe2(activityComponent.setCountDownTime(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onMicReleased();
            }
        });
    }


    @Override
    public void lockSeat(Map<String, Object> params) {
        // Calls fallMic; success calls onUnmuted.
        subscribe2(activityComponent.fallMic(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onUnmuted();
            }

            // Only defers to super, so errors are handled exactly as they would be without the
            // override and no view callback runs.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void clearMic(Map<String, Object> params) {
        // Calls moveMic with the view given to ApiSubscriber; success calls onFollowed.
        subscribe2(activityComponent.moveMic(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onFollowed();
            }
        });
    }

    /**
     * Calls followByBody. The response is cast but not read; only onMicFull is called.
     */
    @Override
    public void followUser(Map<String, Object> params) {
        subscribe2(activityComponent.followByBody(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((RelationFollowResponse) o);
            }

            public void onSuccess(RelationFollowResponse data) {
                view.onMicFull();
            }
        });
    }

    @Override
    public void stopRoom(Map<String, Object> params) {
        // Calls endLive, while setRoomMode calls startLive; success calls onKicked.
        subscribe2(activityComponent.endLive(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }


            public void onSuccess(String data) {
                view.onKicked();
            }

        });
    }

    @Override
    public void inviteMic(Map<String, Object> params) {
        // Calls kickOff; success calls onMuted.
        subscribe2(activityComponent.kickOff(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onMuted();
            }
        });
    }

    /**
     * requestOnlineUsers and loadMoreOnlineUsers send the same findRoomOnlineUser request. They differ only in the
     * callback (showOnlineUsers or appendOnlineUsers) and in whether ApiSubscriber is given the
     * view.
     */
    @Override
    public void requestOnlineUsers(Map<String, Object> params) {
        subscribe2(activityComponent.findRoomOnlineUser(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                // Both online-user methods cast to VoiceRoomOnlineResponse, so the first and later
                // batches share one response shape.
                onSuccess((VoiceRoomOnlineResponse) o);
            }


            public void onSuccess(VoiceRoomOnlineResponse data) {
                view.showOnlineUsers(data);
            }
        });
    }

    @Override
    public void loadMoreOnlineUsers(Map<String, Object> params) {
        // Params go through as given, so any page value for the next batch must already be in
        // them.
        subscribe2(activityComponent.findRoomOnlineUser(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((VoiceRoomOnlineResponse) o);
            }


            public void onSuccess(VoiceRoomOnlineResponse data) {
                view.appendOnlineUsers(data);
            }
        });
    }

    @Override
    public void searchVoiceRoom(Map<String, Object> params) {
        // Calls searchRoomUsers. The List cast is unchecked for its elements, which go on to
        // showMcList.
        subscribe2(activityComponent.searchRoomUsers(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((List<VoiceRoomMcInfoBean>) o);
            }


            public void onSuccess(List<VoiceRoomMcInfoBean> data) {
                view.showMcList(data);
            }
        });
    }

    /**
     * sendMicRequest and cancelMicRequest both send getGiftPack and differ only in calling showGiftPack or
     * appendGiftPack.
     */
    @Override
    public void sendMicRequest(Map<String, Object> params) {
        subscribe2(activityComponent.getGiftPack(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // The gift pack goes to showGiftPack here and to appendGiftPack in
                // cancelMicRequest; params pass through unchanged in both.
                onSuccess((VcGiftPackInfoBean) o);
            }

            public void onSuccess(VcGiftPackInfoBean data) {
                view.showGiftPack(data);
            }
        });
    }

    @Override
    public void cancelMicRequest(Map<String, Object> params) {
        subscribe2(activityComponent.getGiftPack(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((VcGiftPackInfoBean) o);
            }


            public void onSuccess(VcGiftPackInfoBean data) {
                view.appendGiftPack(data);
            }
        });
    }

    /**
     * Takes no params and calls getBeanBalance, then showGuGuBalance.
     */
    @Override
    public void refresh() {
        subscribe2(activityComponent.getBeanBalance(), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((GuGuBalanceResponse) o);
            }

            public void onSuccess(GuGuBalanceResponse data) {
                view.showGuGuBalance(data);
            }
        });
    }

    @Override
    public void requestMic(Map<String, Object> params) {
        // Calls upMic without the view. loadRankList sends the same upMic request with the view
        // and ends in onMicReleased instead.
        subscribe2(activityComponent.upMic(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onMicGranted();
            }
        });
    }

    /**
     * Calls getBeanPriceCards and shows the cards. The List cast is unchecked for its elements.
     */
    @Override
    public void requestPriceCards(Map<String, Object> params) {
        subscribe2(activityComponent.getBeanPriceCards(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((List<GuGuPriceCardResponse>) o);
            }

            public void onSuccess(List<GuGuPriceCardResponse> data) {
                view.showPriceCards(data);
            }
        });
    }

    /**
     * Calls wxBeanRecharge. The stream must emit the inner WxPayResponse.DataBean, not the
     * wrapper, or the cast fails.
     */
    @Override
    public void createOtherRechargeOrder(Map<String, Object> params) {
        subscribe2(activityComponent.wxBeanRecharge(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((WxPayResponse.DataBean) o);
            }

            public void onSuccess(WxPayResponse.DataBean data) {
                view.showWxPay(data);
            }
        });
    }

    @Override
    public void refreshData() {
        // The only request here that is subscribed with MySubscriber from module_main instead of
        // ApiSubscriber, so its error handling is MySubscriber's.
        subscribe2(activityComponent.getBeanItemListNew(), new MySubscriber() {
            @Override
            public void onNext(Object o) {
                // The stream must emit PaywayResponse.DataBean itself, not its wrapper, or this
                // cast fails.
                onSuccess((PaywayResponse.DataBean) o);
            }

            public void onSuccess(PaywayResponse.DataBean data) {
                view.showPayways(data);
            }
        });
    }

    /**
     * A user tapped on a mic seat: shows the same room card as requestPersonalInfo.
     */
    public void openRoomPhoto(Map<String, Object> params) {
        // Delegates with the same params, so both methods send getRoomCard and end in
        // showPersonalInfo.
        requestPersonalInfo(params);
    }

    /**
     * Calls getRoomCard and shows it through showPersonalInfo.
     */
    @Override
    public void requestPersonalInfo(Map<String, Object> params) {
        subscribe2(activityComponent.getRoomCard(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                // Expects a PersonnalInfoResponse; the same cast serves openRoomPhoto, which
                // delegates here.
                onSuccess((PersonnalInfoResponse) o);
            }

            public void onSuccess(PersonnalInfoResponse data) {
                view.showPersonalInfo(data);
            }
        });
    }

    @Override
    public void uploadRoomStatus(Map<String, Object> params) {
        // sendRoomHeartbeat emits an OkHttp ResponseBody. The body is not read, and success calls
        // onBlocked.
        subscribe2(activityComponent.sendRoomHeartbeat(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((ResponseBody) o);
            }

            public void onSuccess(ResponseBody data) {
                view.onBlocked();
            }
        });
    }

    /**
     * Calls checkUserHeartbeat and shows the bean through showHeartbeatLink.
     */
    @Override
    public void queryRoomStatus(Map<String, Object> params) {
        subscribe2(activityComponent.checkUserHeartbeat(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // Cast to VcHeartbeatLinkBean. uploadRoomStatus sends through sendRoomHeartbeat,
                // while this method reads through checkUserHeartbeat.
                onSuccess((VcHeartbeatLinkBean) o);
            }

            public void onSuccess(VcHeartbeatLinkBean data) {
                view.showHeartbeatLink(data);
            }
        });
    }

    @Override
    public void requestNotice(Map<String, Object> params) {
        // Calls getRoomNotice; success passes the response to showRoomNotice.
        subscribe2(activityComponent.getRoomNotice(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((RoomNoticeResponse) o);
            }

            public void onSuccess(RoomNoticeResponse data) {
                view.showRoomNotice(data);
            }
        });
    }

    @Override
    public void reportShare(Map<String, Object> params) {
        // Calls sendRoomMsg; the reply is ignored and success calls onRewarded.
        subscribe2(activityComponent.sendRoomMsg(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onRewarded();
            }
        });
    }

    @Override
    public void requestHotRooms(Map<String, Object> params) {
        // Calls getHotRooms; success passes the response to showHotRooms.
        subscribe2(activityComponent.getHotRooms(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((VoiceRoomHotResponse) o);
            }

            public void onSuccess(VoiceRoomHotResponse data) {
                view.showHotRooms(data);
            }
        });
    }

    @Override
    public void loadRankList(Map<String, Object> params) {
        // Calls upMic with the view given to ApiSubscriber; success calls onMicReleased.
        subscribe2(activityComponent.upMic(params), new ApiSubscriber(view) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String data) {
                view.onMicReleased();
            }
        });
    }

    /**
     * Calls getRoomUserList and hands the mic users to updateMicList. The List cast is unchecked
     * for its elements.
     */
    @Override
    public void requestSeatList(Map<String, Object> params) {
        subscribe2(activityComponent.getRoomUserList(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                onSuccess((List<VoiceRoomMcInfoBean>) o);
            }

            public void onSuccess(List<VoiceRoomMcInfoBean> data) {
                view.updateMicList(data);
            }
        });
    }

    @Override
    public void requestChristmasTree(Map<String, Object> params) {
        subscribe2(activityComponent.getChristmasTree(params), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // The cast still runs, so a wrong emitted type throws here even though the bean is
                // never used.
                onSuccess((VoiceChristmasTreeBean) o);
            }

            // The bean is discarded, and the view gets no callback.
            public void onSuccess(VoiceChristmasTreeBean data) {
            }

            // Empty and without super.onError, so a failure runs neither the base handling nor any
            // view callback.
            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /**
     * Calls findFixedEgg and passes it to showZdInfo. The onError override only defers to super.
     */
    @Override
    public void loadZdInfo() {
        subscribe2(activityComponent.findFixedEgg(), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // Cast to ZdInfoBean. VoiceRoomActivityMembers.loadZdInfo reaches this method
                // through its presenter.
                onSuccess((ZdInfoBean) o);
            }

            public void onSuccess(ZdInfoBean data) {
                view.showZdInfo(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Sends a quick award's gifts (the request as JSON); on success the room refreshes as after a
     * gift.
     */
    public void sendQuickGift(String json) {
        // The JSON is parsed into an untyped Map, as in sendQuickAward, so JSON numbers are sent
        // as Doubles.
        subscribe2(activityComponent.sendGiftByQuickAward(new Gson().fromJson(json, Map.class)), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // onNext neither casts nor reads the emitted value, so any payload counts as
                // success and calls onGiftSubmitted.
                view.onGiftSubmitted();
            }
        });
    }
}
