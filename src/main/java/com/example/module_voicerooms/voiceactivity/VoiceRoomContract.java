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
    interface View extends LoadingView {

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
    }

    /**
     * Requests the screen can make of the presenter. MvpPresenter<View> binds it to the View
     * above. Most methods take a Map<String, Object> of request parameters. joinRoom and leaveRoom
     * take a single String, and startRoom, closeRoom and muteAll take nothing, so callers cannot
     * assume one parameter shape. requestHeartbeat and sendHeartbeat are separate entries with the
     * same parameter form, and the View has a matching showHeartbeatLink.
     */
    interface Presenter extends MvpPresenter<View> {
        /**
         * 获取房间信息
         *
         * @param params
         */
        void requestRoomInfo(Map<String, Object> params);

        /**
         * 获取麦位列表
         *
         * @param params
         */
        void requestSeatList(Map<String, Object> params);

        /**
         * 获取礼物列表
         *
         * @param params
         */
        void requestGiftList(Map<String, Object> params);

        /**
         * 请求免费礼物
         *
         * @param parameters
         */
        void requestFreeGifts(Map<String, Object> parameters);

        /**
         * Its result is meant for View.showFigurelove. Keep the two signatures in step when either
         * response type changes.
         */
        void requestFigurelove(Map<String, Object> params);

        /**
         * 请求在线人数数据
         *
         * @param params
         */
        void requestOnlineUsers(Map<String, Object> params);

        /**
         * 更多房间数据
         *
         * @param params
         */
        void requestHotRooms(Map<String, Object> params);

        /**
         * 获取公告数据
         *
         * @param params
         */
        void requestNotice(Map<String, Object> params);

        /**
         * 获取个人信息数据
         *
         * @param params
         */
        void requestPersonalInfo(Map<String, Object> params);

        /**
         * 获取余额
         *
         * @param params
         */
        void requestBalance(Map<String, Object> params);

        /**
         * 获取第三方支付列表
         *
         * @param params
         */
        void requestPayWays(Map<String, Object> params);

        /**
         * 获取微信支付参数
         *
         * @param params
         */
        void requestWxPay(Map<String, Object> params);

        /**
         * 获取充值套餐
         *
         * @param params
         */
        void requestPriceCards(Map<String, Object> params);

        /**
         * 获取快速赠送礼物
         *
         * @param params
         */
        void requestQuickSend(Map<String, Object> params);

        /**
         * 获取麦上用户信息---刷新麦列表
         *
         * @param params
         */
        void requestMcInfo(Map<String, Object> params);

        /**
         * 获取礼物包
         *
         * @param params
         */
        void requestGiftPack(Map<String, Object> params);

        /**
         * 请求心跳
         * @param params
         */
        void requestHeartbeat(Map<String, Object> params);

        /**
         * Takes the same Map form as the other requests. No View method is named after its result.
         */
        void requestExtraInfo(Map<String,Object> params);


        // ==================== 房间管理 ====================

        /**
         * 开启房间
         */
        void startRoom();

        /**
         * 加入房间
         */
        void joinRoom(String params);

        /**
         * 进入房间
         *
         * @param params
         */
        void enterRoom(Map<String, Object> params);

        /**
         * 发送礼物
         *
         * @param params
         */
        void sendGift(Map<String, Object> params);

        /**
         * 离开房间
         *
         * @param params
         */
        void leaveRoom(String params);

        /**
         * 清空订阅
         */
        void clearDisposables();

        /**
         * 发送心跳
         *
         * @param params
         */
        void sendHeartbeat(Map<String, Object> params);

        /**
         * 关闭房间
         */
        void closeRoom();

        /**
         * 踢人下线
         *
         * @param params
         */
        void kickUser(Map<String, Object> params);

        /**
         * 一键禁麦
         */
        void muteAll();

        /**
         * 解禁某人麦
         *
         * @param params
         */
        void unmuteUser(Map<String, Object> params);

        /**
         * 锁麦
         *
         * @param params
         */
        void lockSeat(Map<String, Object> params);

        /**
         * 解锁麦
         *
         * @param params
         */
        void unlockSeat(Map<String, Object> params);

        /**
         * 更改房间名
         *
         * @param params
         */
        void changeRoomName(Map<String, Object> params);

        /**
         * 设置管理员
         *
         * @param params
         */
        void setAdmin(Map<String, Object> params);

        /**
         * 取消管理员
         *
         * @param params
         */
        void removeAdmin(Map<String, Object> params);

        /**
         * 收藏房间
         *
         * @param params
         */
        void followRoom(Map<String, Object> params);

        /**
         * 取消收藏
         *
         * @param params
         */
        void unfollowRoom(Map<String, Object> params);

        /**
         * 举报
         *
         * @param params
         */
        void reportRoom(Map<String, Object> params);

        /**
         * 分享房间
         *
         * @param params
         */
        void shareRoom(Map<String, Object> params);

        /**
         * 拉黑用户
         *
         * @param params
         */
        void blockUser(Map<String, Object> params);

        /**
         * 打赏
         *
         * @param params
         */
        void rewardUser(Map<String, Object> params);

        /**
         * 固定留言
         *
         * @param params
         */
        void pinMessage(Map<String, Object> params);

        /**
         * 取消固定
         *
         * @param params
         */
        void unpinMessage(Map<String, Object> params);

        /**
         * 上传房间封面
         *
         * @param params
         */
        void uploadCover(Map<String, Object> params);

        /**
         * 设置背景
         *
         * @param params
         */
        void setBackground(Map<String, Object> params);

        /**
         * 播放音乐
         *
         * @param params
         */
        void playMusic(Map<String, Object> params);

        /**
         * 停止播放
         *
         * @param params
         */
        void stopMusic(Map<String, Object> params);

        /**
         * 申请上麦
         *
         * @param params
         */
        void requestMic(Map<String, Object> params);

        /**
         * 下麦
         *
         * @param params
         */
        void releaseMic(Map<String, Object> params);

        /**
         * 邀请上麦
         *
         * @param params
         */
        void inviteMic(Map<String, Object> params);

        /**
         * 取消邀请
         *
         * @param params
         */
        void cancelInvite(Map<String, Object> params);
    }
}
