package com.example.module_voicerooms.voiceactivity;

import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.MicCountDownTimeBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.VcHeartbeatLinkBean;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.ZdInfoBean;
import com.example.module_commonlib.bean.response.EnterVoiceRoomResponse;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.bean.response.FindCanDeliverUsersResponse;
import com.example.module_commonlib.bean.response.FreeGiftResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.bean.response.RoomNoticeResponse;
import com.example.module_commonlib.bean.response.VoiceRoomHotResponse;
import com.example.module_commonlib.bean.response.VoiceRoomOnlineResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.di.module.base.LoadingView;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;

import java.util.List;
import java.util.Map;

/**
 * Holds the View and Presenter contracts of the voice room screen. Both interfaces have no access
 * modifier, so only classes in this package can implement or reference them.
 */
public class VoiceRoomContract {
    /**
     * Everything the room presenter can push to the screen. It extends LoadingView, so
     * implementations also carry that interface's methods. appendOnlineUsers and appendGiftPack
     * take the same types as showOnlineUsers and showGiftPack, so the view knows whether to
     * replace or extend its list only from which method is called.
     */
    interface View2 extends LoadingView {

        /**
         * 获取进入语音房结果
         *
         * @param response
         */
        void showEnterRoom(EnterVoiceRoomResponse response);

        /**
         * Receives the result requested through requestFigurelove; the type name is used as it
         * stands.
         */
        void showFigurelove(FigureloveResponse response);

        /**
         * 可赠送用户数据
         *
         * @param response
         */
        void showDeliverableUsers(FindCanDeliverUsersResponse response);

        /**
         * 免费礼物数据
         *
         * @param response
         */
        void showFreeGifts(FreeGiftResponse response);

        /**
         * 余额数据
         *
         * @param response
         */
        void showGuGuBalance(GuGuBalanceResponse response);

        /**
         * 送礼成功
         */
        void onGiftSubmitted();

        /**
         * 个人信息数据
         *
         * @param response
         */
        void showPersonalInfo(PersonnalInfoResponse response);

        /**
         * 公告数据
         *
         * @param response
         */
        void showRoomNotice(RoomNoticeResponse response);

        /**
         * 热门房间数据
         *
         * @param response
         */
        void showHotRooms(VoiceRoomHotResponse response);

        /**
         * 在线人数数据
         *
         * @param response
         */
        void showOnlineUsers(VoiceRoomOnlineResponse response);

        /**
         * 礼物包数据
         *
         * @param response
         */
        void showGiftPack(VcGiftPackInfoBean response);

        /**
         * 显示提示信息
         *
         * @param message
         */
        void showMessage(String message);

        /**
         * 显示错误信息
         *
         * @param throwable
         */
        void showError(Throwable throwable);

        /**
         * 显示在麦用户数据
         *
         * @param data
         */
        void showMcList(List<VoiceRoomMcInfoBean> data);

        /**
         * 追加在线人数列表数据
         *
         * @param response
         */
        void appendOnlineUsers(VoiceRoomOnlineResponse response);

        /**
         * 追加礼物包数据
         *
         * @param response
         */
        void appendGiftPack(VcGiftPackInfoBean response);

        /**
         * 显示充值套餐
         *
         * @param response
         */
        void showPriceCards(List<GuGuPriceCardResponse> response);

        /**
         * 显示第三方支付列表
         *
         * @param response
         */
        void showPayways(PaywayResponse.DataBean response);

        /**
         * 显示微信支付参数
         *
         * @param response
         */
        void showWxPay(WxPayResponse.DataBean response);

        /**
         * 显示快捷发送礼物数据
         *
         * @param data
         */
        void showQuickAwards(List<QuickSendResponse.VoiQuickAward> data);

        /**
         * 显示表情
         */
        void showFaces(List<FaceBean> faces);

        /**
         * 关闭弹窗
         */
        void dismissDialog();

        /**
         * 隐藏键盘
         */
        void hideKeyboard();

        /**
         * 显示麦上倒计时
         * @param response
         */
        void showMicCountDown(MicCountDownTimeBean response);

        /**
         * 显示心跳链接
         * @param response
         */
        void showHeartbeatLink(VcHeartbeatLinkBean response);

        // ==================== 回调方法 ====================

        void onRoomClosed();

        /**
         * Like onRoomClosed above, this and the following callbacks take no arguments. The view
         * has to work out which seat, user or message was affected from its own state. Most come
         * in pairs (muted and unmuted, followed and unfollowed, pinned and unpinned, music started
         * and stopped, mic granted and released, invited and invite cancelled). A change to one
         * side of a pair usually needs the matching change on the other.
         */
        void onMicFull();

        void onKicked();

        void onMuted();

        void onUnmuted();

        void onFollowed();

        void onUnfollowed();

        void onReported();

        void onBlocked();

        void onRewarded();

        void onPinned();

        void onUnpinned();

        void onCoverUpdated();

        void onBackgroundChanged();

        void onMusicStarted();

        void onMusicStopped();

        void onMicGranted();

        void onMicReleased();

        void onInvited();

        void onInviteCancelled();

        /**
         * 重置界面
         */
        void resetView();

        /**
         * 刷新界面
         */
        void refreshView();

        /**
         * 隐藏加载框
         */
        void hideLoading();

        /**
         * 显示分享平台
         *
         * @param bean
         */
        void showSharePlatforms(SharePlatBean bean);

        /**
         * Like the other show methods, it takes one response object per call and has no append
         * counterpart.
         */
        void showZdInfo(ZdInfoBean response);

        /**
         * 刷新麦位列表
         */
        void updateMicList(List<VoiceRoomMcInfoBean> list);
    }

    /**
     * Requests the screen can make of the presenter. MvpPresenter<View2> binds it to the View2
     * above. Most methods take a Map<String, Object> of request parameters. sendQuickAward takes
     * the package as a JSON String, and refresh, refreshData, requestFaceList and loadZdInfo take
     * nothing, so callers cannot assume one parameter shape.
     */
    interface Presenter extends MvpPresenter<View2> {
        /**
         * 上麦/取消上麦
         *
         * @param params
         */
        void setMicType(Map<String, Object> params);

        /**
         * 发送麦上表情
         *
         * @param params
         */
        void sendMicFace(Map<String, Object> params);

        /**
         * 创建支付宝充值订单
         *
         * @param params
         */
        void createRechargeOrder(Map<String, Object> params);

        /**
         * 获取可递麦用户
         *
         * @param parameters
         */
        void requestFreeGifts(Map<String, Object> params);

        /**
         * 递麦
         */
        void deliverMic(Map<String, Object> params);

        /**
         * 按麦位类型抱麦
         *
         * @param params
         */
        void operateMicWithType(Map<String, Object> params);

        /**
         * 获取心动值
         *
         * @param params
         */
        void requestFigurelove(Map<String, Object> params);

        /**
         * 发送礼物
         *
         * @param params
         */
        void sendGift(Map<String, Object> params);

        /**
         * 领取活动免费礼物
         *
         * @param params
         */
        void receiveActGift(Map<String, Object> params);

        /**
         * 离开房间
         *
         * @param params
         */
        void leaveRoom(Map<String, Object> params);

        /**
         * 申请上麦/取消
         *
         * @param params
         */
        void setMicLock(Map<String, Object> params);

        /**
         * 上主持麦(接受主持邀请)
         *
         * @param params
         */
        void loadRankList(Map<String, Object> params);

        /**
         * 获取麦位列表
         *
         * @param params
         */
        void requestSeatList(Map<String, Object> params);

        /**
         * 获取麦上倒计时
         *
         * @param params
         */
        void requestMicCountDown(Map<String, Object> params);

        /**
         * 更改麦位状态(锁/解锁)
         *
         * @param params
         */
        void changeMicType(Map<String, Object> params);

        /**
         * 更改房间麦位数
         *
         * @param params
         */
        void setMicNumberStatus(Map<String, Object> params);

        /**
         * 获取快捷送礼套餐列表
         * @param params
         */
        void requestRoomControl(Map<String, Object> params);

        /**
         * Takes the same Map form as the other requests. No View method is named after its result.
         */
        void requestChristmasTree(Map<String,Object> params);


        // ==================== 房间管理 ====================

        /**
         * 获取余额
         */
        void refresh();

        /**
         * 发送快捷送礼套餐操作
         */
        void sendQuickAward(String json);

        /**
         * 抱麦
         *
         * @param params
         */
        void operateMic(Map<String, Object> params);

        /**
         * 进入房间
         *
         * @param params
         */
        void enterRoom(Map<String, Object> params);

        /**
         * 开播
         *
         * @param params
         */
        void setRoomMode(Map<String, Object> params);

        /**
         * 获取砸蛋活动信息
         */
        void loadZdInfo();

        /**
         * 设置自由上麦
         *
         * @param params
         */
        void setMicSpeakMode(Map<String, Object> params);

        /**
         * 获取麦上表情
         */
        void requestFaceList();

        /**
         * 退出房间
         *
         * @param params
         */
        void exitRoom(Map<String, Object> params);

        /**
         * 获取第三方支付列表
         */
        void refreshData();

        /**
         * 设置麦上倒计时
         *
         * @param params
         */
        void setMicCountDown(Map<String, Object> params);

        /**
         * 下麦
         *
         * @param params
         */
        void lockSeat(Map<String, Object> params);

        /**
         * 换麦
         *
         * @param params
         */
        void clearMic(Map<String, Object> params);

        /**
         * 关注
         *
         * @param params
         */
        void followUser(Map<String, Object> params);

        /**
         * 关播
         *
         * @param params
         */
        void stopRoom(Map<String, Object> params);

        /**
         * 踢出房间
         *
         * @param params
         */
        void inviteMic(Map<String, Object> params);

        /**
         * 获取在线用户
         *
         * @param params
         */
        void requestOnlineUsers(Map<String, Object> params);

        /**
         * 获取更多在线用户
         *
         * @param params
         */
        void loadMoreOnlineUsers(Map<String, Object> params);

        /**
         * 搜索房间内用户
         *
         * @param params
         */
        void searchVoiceRoom(Map<String, Object> params);

        /**
         * 获取礼物包
         *
         * @param params
         */
        void sendMicRequest(Map<String, Object> params);

        /**
         * 刷新礼物包
         *
         * @param params
         */
        void cancelMicRequest(Map<String, Object> params);

        /**
         * 上主持麦
         *
         * @param params
         */
        void requestMic(Map<String, Object> params);

        /**
         * 举报
         *
         * @param params
         */
        void reportRoom(Map<String, Object> params);

        /**
         * 获取充值套餐
         *
         * @param params
         */
        void requestPriceCards(Map<String, Object> params);

        /**
         * 创建微信充值订单
         *
         * @param params
         */
        void createOtherRechargeOrder(Map<String, Object> params);

        /**
         * 获取个人信息数据
         *
         * @param params
         */
        void requestPersonalInfo(Map<String, Object> params);

        /**
         * 房间心跳
         *
         * @param params
         */
        void uploadRoomStatus(Map<String, Object> params);

        /**
         * 检查是否还在房间
         *
         * @param params
         */
        void queryRoomStatus(Map<String, Object> params);

        /**
         * 获取公告数据
         *
         * @param params
         */
        void requestNotice(Map<String, Object> params);

        /**
         * 获取分享平台
         *
         * @param params
         */
        void requestRoomInfo(Map<String, Object> params);

        /**
         * 分享成功通知
         *
         * @param params
         */
        void reportShare(Map<String, Object> params);

        /**
         * 获取房间热度
         *
         * @param params
         */
        void requestHotRooms(Map<String, Object> params);
    }
}
