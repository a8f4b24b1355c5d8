/*
 * Drives a one-to-one chat screen built on C2CChatPanel. It reads the peer id, name and commodity
 * id from the fragment arguments, then fills the panel's title, follow tip, voice-room badge, gift
 * shortcut and an order header whose button and countdown follow the order state and the viewer's
 * role. Requests go out through the SingleChatContract presenter, and the View2 callbacks store
 * results in fields such as guguBalance, giftList, priceCardList and selectedGift, which later
 * clicks read. EventBus carries gift, recharge, payment, order-refresh and tracking events, so
 * registration happens first in onCreateView and is undone in onDestroy. A chat id of "0" switches
 * to a system-message layout that skips the peer requests.
 */
package com.example.module_main.cores.im.chat.chatsingle;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.PayUtils;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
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
import com.example.module_commonlib.eventbusbean.SessionRefreshEvent;
import com.example.module_commonlib.eventbusbean.VoiceGogoRechargeEvent;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_commonlib.widget.VcGuguChangePopupWindow;
import com.example.module_commonlib.widget.dialog.CustomHintDialog;
import com.example.module_main.R;
import com.example.module_main.cores.activity.commidity.CommidityInfoNewAct;
import com.example.module_main.cores.activity.order.orderadd.ToAddOrderActivity;
import com.example.module_main.cores.invite.InviteSkillDetailActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.example.module_main.mainbean.CommidityPlayTypeFragBean;
import com.google.gson.Gson;
import com.tencent.qcloud.uikit.bean.ByUserBean;
import com.tencent.qcloud.uikit.bean.ChatGiftInfoEvent;
import com.tencent.qcloud.uikit.bean.CustomMsgDataBean;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.IMUpDataOrderStatusEvent;
import com.tencent.qcloud.uikit.bean.OrderDetailEvent;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;
import com.tencent.qcloud.uikit.common.widget.CustomRatingBar;
import com.tencent.qcloud.uikit.common.widget.stepview.StepBean;
import com.tencent.qcloud.uikit.custom.customview.ChatRecordFragment;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleChatFragment extends BaseMvpFragment implements SingleChatContract.View2 {
    public final static int VALUE_ONE = 1;
    public final static int VALUE_TWO = 2;
    public final static int VALUE_THREE = 3;
    public final static int VALUE_FOUR = 4;
    public final static int VALUE_FIVE = 5;
    public final static int VALUE_SIX = 6;
    public final static int VALUE_SEVEN = 7;
    public final static int VALUE_EIGHT = 8;
    public final static int VALUE_NINE = 9;
    public final static int VALUE_TEN = 10;
    private CommidityPlayTypeFragBean playTypeBean;
    private String chatName;//对方昵称
    private long orderId;

    /**
     * Room id from the latest showVoiceRoom reply. The badge's click listener reads this field
     * when it is tapped, so a tap uses the newest room id, not the one current when the listener
     * was set.
     */
    private String roomId="";
    /**
     * Blacklisted ids loaded from the "blackIds" preference in onCreateView; onBlacklistAdded
     * extends this list and writes it back.
     */
    private List<String> blackIdList;
    /**
     * Gifts of the first gift group from showGiftInfo; updateGiftParams marks index 0 as checked
     * before passing the list to the input group.
     */
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList = new ArrayList<>();
    /**
     * Recharge price cards from showPayways. An empty list keeps showGuguChangePopup from opening
     * at all.
     */
    private List<GuGuPriceCardResponse> priceCardList = new ArrayList<>();
    private List<PaywayResponse.payWayBean> payWayList = new ArrayList<>();
    private ImageView titleIconView;
    /**
     * Set in bindUserInfo from the peer bean: any non-zero isBlack is true. While true the input
     * group is disabled and showUserInfo skips loading the order header.
     */
    private boolean isBlack;

    private C2CChatPanel chatPanel;
    private PageTitleBar titleBar;
    private View orderTitleView;
    /**
     * Own id and head icon from preferences, copied into each peer bean in showUserInfo before it
     * is bound.
     */
    private String selfUserId;
    /**
     * Peer id from the INTENT_DATA argument. It is the target of every profile, report, blacklist,
     * gift and recharge request, and the value "0" marks the system chat.
     */
    private String chatId;
    private String selfHeadIcon;
    private long commodityId;
    /**
     * Gift behind the chat shortcut. showGiftItem sets it and onGiftClick, buildGiftEvent and
     * updateGiftVisibility read it; it stays null until the first showGiftItem.
     */
    private VcGiftInfoBean.GiftListBean.ListBean selectedGift;

    private boolean isSystemChat;
    /**
     * At most one countdown exists. startOrderCountdown creates it only when this is null, and
     * state 4, onFinish and onDestroy cancel it and clear it, so a later state-3 refresh can start
     * a fresh one.
     */
    private CountDownTimer orderCountDownTimer;
    private View rootView;

    /**
     * Kept in a field so that showRateResult can dismiss the rating dialog after the rate request
     * answers.
     */
    private Dialog rateDialog;
    private LinearLayout chatSingleLayout;
    /**
     * Last balance from showBalance. giftInfoEvent compares gift cost against it, and it is passed
     * to the input group and the recharge popup; it is 0.0 until the first balance arrives.
     */
    private double guguBalance;
    int index;


    @Override
    public MvpPresenter createPresenter() {
        // The presenter is built by newPresenter with this fragment as its view. Every later cast
        // to SingleChatContract.Presenter depends on that type.
        return newPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_fragment_personal, container, false);
        // EventBus throws when the same subscriber registers twice. The check covers the view
        // being created again while this instance lives on, because only onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);


        // Cached blacklist and own identity are read before any request is made, so the callbacks
        // can use them.
        blackIdList = PreferenceUtil.getList("blackIds", String.class);
        selfUserId = PreferenceUtil.getString("userId");
        selfHeadIcon = PreferenceUtil.getString("userHeadIcon");

        // Arguments are required. A missing bundle or INTENT_DATA value throws here, because
        // chatId is dereferenced at once by equals.
        Bundle arguments = getArguments();
        chatId = arguments.getString("INTENT_DATA");
        chatName = arguments.getString("INTENT_CHAT_NAME");
        commodityId = arguments.getLong("INTENT_CHAT_COMMODITY_ID");
        isSystemChat = chatId.equals("0");
        chatSingleLayout = rootView.findViewById(R.id.chat_single_ll);

        chatPanel = rootView.findViewById(R.id.chat_panel);
        // Order header and title bar belong to the panel; showSkillDetail and bindUserInfo write
        // into them later.
        orderTitleView = chatPanel.getOrderTitleLay();
        titleBar = chatPanel.getTitleBar();

        // Back posts the session refresh and stops any recording before it finishes the host
        // activity.
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifySessionRefresh();
                getActivity().finish();
            }
        });

        // User data is requested first. For the system chat, loadUserData binds an empty bean at
        // once instead of waiting for a reply.
        loadUserData(isSystemChat);
        loadInitialData();

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the fans status is fetched again and the gift shortcut can
        // reappear after the user comes back from another screen.
        requestIsBlack();
        updateGiftVisibility();
    }

    private void updateGiftVisibility() {
        // Only shows the shortcut and never hides it. It needs the "isyouke" preference to differ
        // from "0", a non-empty token, and a selected gift with a positive id; hiding happens in
        // showGiftItem.
        if (!PreferenceUtil.getString("isyouke").equals("0")) {
            if (!TextUtils.isEmpty(PreferenceUtil.getString("token")) &&
                    selectedGift != null && selectedGift.getGiftId() > 0) {
                chatPanel.mGiftGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts the screen-wide requests: balance, gifts for sendType 2, disposable cleanup, then
     * payment ways. showGiftInfo and showPayways both end in updateGiftParams, so the later of the
     * two pushes both lists to the input group.
     */
    private void loadInitialData() {
        ((SingleChatContract.Presenter) presenter).fetchBalance();

        // sendType 2 matches the value buildGiftEvent puts on the gifts this screen sends.
        Map<String, Object> map = new HashMap<>();
        map.put("sendType", 2);
        ((SingleChatContract.Presenter) presenter).fetchGiftInfo(map);
        ((SingleChatContract.Presenter) presenter).clearDisposables();
        ((SingleChatContract.Presenter) presenter).fetchPayways();
    }


    //首次进入聊天会话时，获取用户信息
    private void loadUserData(boolean isSystemChat) {
        // The system chat has no peer profile, so a blank bean is bound at once. Otherwise binding
        // waits for showUserInfo.
        if (isSystemChat) {
            bindUserInfo(new ByUserBean());
        } else {
            // requestBlackStatus sends the peer id to fetchUserInfo, and requestFollowStatus sends
            // it to fetchVoiceRoom.
            requestBlackStatus();
            requestFollowStatus();
        }
    }


    /**
     * Can run more than once per screen because every showUserInfo calls it. Each run sets up the
     * panel, title, list listener and recording listeners again, and the input group is enabled
     * only when the peer is not blacklisted.
     */
    private void bindUserInfo(ByUserBean userBean) {
        isBlack = userBean.getIsBlack() == 0 ? false : true;
        chatPanel.setmInputGroup(!isBlack);
        chatPanel.initUserInfo(userBean, isSystemChat, selfUserId);
        chatPanel.initDefault();
        chatPanel.setBaseChatId(chatId);
        // The system chat gets a fixed title and no menu icon. A peer chat shows the peer's name
        // and an icon that opens the peer menu.
        if (isSystemChat) {
            //系统消息布局
            chatPanel.getPageTitleBarTitleTv().setText("系统消息");
            chatPanel.getImageTitleIcon().setVisibility(View.GONE);
        } else {
            chatPanel.getPageTitleBarTitleTv().setVisibility(View.VISIBLE);
            chatPanel.getPageTitleBarTitleTv().setText(chatName);
            titleIconView = chatPanel.getImageTitleIcon();
            titleIconView.setImageResource(R.mipmap.icon_personalcenter_set_head);
            titleIconView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUserMenu(chatId);
                }
            }));
        }


        chatPanel.setChatListEvent(new ChatListEvent() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The position is moved down by one before it reaches showItemPopMenu, so a long
                // press reported at position 5 opens the menu for index 4.
                chatPanel.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // The session refresh is posted before leaving this screen. getFromUser must be a
                // numeric string, or Long.valueOf throws NumberFormatException.
                notifySessionRefresh();
                startActivity(PersonnalInfoActivity.newIntent(parentActivity, Long.valueOf(messageInfo.getFromUser()), "聊一聊页面"));
            }

            @Override
            public void onOrderItemClick(View v, int position, MessageInfo messageInfo, CustomMsgDataBean customMsgDataBean) {
                // Only message types 4128 and 4129 open the commodity page. Every other order
                // message click does nothing.
                switch (messageInfo.getMsgType()) {
                    case 4128:
                    case 4129:
                        CommidityInfoNewAct.start(getContext(), customMsgDataBean.getCommodityId(), "聊一聊页面");
                        break;

                }
            }

            @Override
            public void onUserSkillClick(View view, int position, String skillID) {
                EventTracker2.trackEvent(getActivity(), "JTY-DJJN", "聊天页-点击技能");
                // skillID is passed as the profile's user id, so it must parse as a long.
                startActivity(PersonnalInfoActivity.newIntent(parentActivity, Long.valueOf(skillID), "聊一聊页面"));
            }

            @Override
            public void onSkillItemClick(View v, int position, MessageInfo messageInfo, String skillID) {
                // Opens the skill detail for this peer and the clicked skill id.
                InviteSkillDetailActivity.start(parentActivity, String.valueOf(chatId), skillID);
            }

        });

        // Both recording hooks are attached again on each bind. Each bind method does nothing when
        // its target is still null.
        bindRecordListener();
        bindAdapterListener();
    }

    private void bindRecordListener() {
        // Playback through the input group's record fragment and playback through the list adapter
        // use separate listener types. Both bind methods are therefore needed for the voice
        // channel to pause in each case.
        if (null != chatPanel && null != chatPanel.mInputGroup.chatRecordFragment) {
            //录音播放 暂停声网通话 播放完 通话继续
            chatPanel.mInputGroup.chatRecordFragment.setRdStatusListener1(new ChatRecordFragment.OnStatusRdListener() {
                @Override
                public void onYMpause() {
                    VoiceModule.pauseChannel();
                }

                @Override
                public void onYMresume() {
                    VoiceModule.resumeChannel();
                }
            });
        }
    }

    private void bindAdapterListener() {
        if (null != chatPanel && null != chatPanel.adapter) {
            //录音播放 暂停声网通话 播放完 通话继续
            chatPanel.adapter.setRdStatusListener(new C2CChatPanel.OnStatusRdListener() {
                @Override
                public void onYMpause() {
                    VoiceModule.pauseChannel();
                }

                @Override
                public void onYMresume() {
                    VoiceModule.resumeChannel();
                }
            });
        }
    }

    /**
     * Wraps a JSON payload in a CustomMsgDataBean with chattype 88, msgType 4352 and the peer id
     * as header, then serialises the whole bean. The result is JSON that holds the payload JSON as
     * a string; showSkillList passes the same 4352 to addCustomMsg.
     */
    private String buildCustomMsg(String customMessage) {
        CustomMsgDataBean customMsgDataBean = new CustomMsgDataBean();
        customMsgDataBean.setChattype(88);
        customMsgDataBean.setContent(customMessage);
        customMsgDataBean.setHeader(chatId);
        customMsgDataBean.setMsgType(4352);
        Gson gson = new Gson();
        String s = gson.toJson(customMsgDataBean);
        Log.d("order_detail: ", s);
        return s;
    }

    @Override
    public void showSkillDetail(OrderSkillDetailResponse skillDetailResponse) {
        // A null detail hides the order header. Otherwise every field is filled again, and
        // updateOrderButtons sets the status icon, the button and, in state 3, the countdown.
        if (skillDetailResponse != null) {
            orderTitleView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadNoCache(getActivity(), skillDetailResponse.getIconUrl(), chatPanel.imgOrder);
            ImageLoadHelper.loadNoCache(getActivity(), skillDetailResponse.getGiftUrl(), chatPanel.imgOrderGift);
            chatPanel.tvOrderId.setText(String.format(getResources().getString(R.string.order_detail_id), skillDetailResponse.getId()));
            // startTime is turned into a string before DateTimeUtils.formatMillis formats it.
            chatPanel.tvOrderDate.setText(DateTimeUtils.formatMillis(String.valueOf(skillDetailResponse.getStartTime())));
            chatPanel.tvOrderType.setText(skillDetailResponse.getName());
            chatPanel.tvOrderGiftNum.setText(String.format(getResources().getString(R.string.order_detail_gift_number), skillDetailResponse.getGiftNum()));
            chatPanel.tvOrderTime.setText(skillDetailResponse.getTimeTips());
            updateOrderButtons(skillDetailResponse);
            chatPanel.tvOrderHelp.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOrderHelp();
                }
            }));
            // Only onSingleClick acts. onFastClick is empty, so taps that CustomClickListener
            // treats as fast repeats send nothing, and each tap acts on the response this listener
            // captured.
            chatPanel.tvOrderAction.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
                @Override
                protected void onFastClick(View v) {
                }

                @Override
                protected void onSingleClick(View v) {
                    handleOrderAction(skillDetailResponse);
                }
            }));
        } else {
            Log.d("order_detail", "initOrderSkillDetail else null-->");
            orderTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSkillList(List<SkillNewInfoResponse.skillModel> skillList) {
        Log.d("order_detail", "initOrderSkillList  adapter--> " + skillList);
        // A null or empty list adds nothing. Otherwise the list is serialised and inserted into
        // the chat as a local custom message of type 4352.
        if (skillList != null && skillList.size() > 0) {

            Gson gson = new Gson();
            String s = gson.toJson(skillList);
            String s1 = buildCustomMsg(s);
            chatPanel.addCustomMsg(s1, 4352);
        }
    }

    @Override
    public void showPayways(PaywayResponse.DataBean payways) {
        // Both payment lists are replaced together, then updateGiftParams sends gifts and price
        // cards to the input group again.
        if (payways == null) {
            return;
        }

        priceCardList = payways.getItemList();
        payWayList = payways.getPayList();
        updateGiftParams();
    }

    @Override
    public void showHeadInfo(ImHeadBean headInfo) {

    }

    /**
     * Two tables keyed by order state, chosen by whether the order's playId equals the stored
     * userId. For example, state 1 enables the button only on the other side, while state 3
     * enables it only on the playId side. Both sides start the countdown in state 3 and cancel it
     * in state 4.
     */
    private void updateOrderButtons(OrderSkillDetailResponse response) {

        // The comparison reads userId from preferences again instead of using selfUserId; both
        // come from the same key.
        if (TextUtils.equals(response.getPlayId(), PreferenceUtil.getString("userId"))) {

            switch (response.getState()) {
                case 1:
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_b);
                    chatPanel.tvOrderTime.setText(response.getTimeTips());
                    chatPanel.tvOrderAction.setEnabled(false);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_cancel));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_enable);
                    break;
                case 2: // 订单待开始
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_c);
                    chatPanel.tvOrderTime.setText(response.getTimeTips());
                    chatPanel.tvOrderAction.setEnabled(false);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_wait));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_enable);
                    break;
                case 3:   // 订单进行中
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_d);
                    // startOrderCountdown ignores this call while a timer is running, so repeated
                    // state-3 refreshes keep the first timer and its remaining time.
                    startOrderCountdown(response.getLastTime(), response.getTimeTips());
                    chatPanel.tvOrderAction.setEnabled(true);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_finish));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_normal);
                    break;
                case 4: // 已完成
                    // The timer is stopped first so that a running countdown cannot overwrite the
                    // time text set just below.
                    if (orderCountDownTimer != null) {
                        orderCountDownTimer.cancel();
                        orderCountDownTimer = null;
                    }

                    chatPanel.tvOrderTime.setText(response.getTimeTips());
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_e);
                    chatPanel.tvOrderAction.setEnabled(true);
                    // On this side state 4 enables the button, and handleOrderAction answers state
                    // 4 with the rating dialog instead of an action request.
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_rate_pay));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_normal);
                    break;
                case 5:
                case 6:
                case 7:
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_e);
                    chatPanel.tvOrderTime.setText(response.getTimeTips());
                    chatPanel.tvOrderAction.setEnabled(false);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_over));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_enable);
                    break;
                case 8:
                    // State 8 only hides the header; the icon, text and button keep whatever an
                    // earlier state set.
                    chatPanel.orderTitleLay.setVisibility(View.GONE);
                    break;

            }
        } else {
            switch (response.getState()) {
                case 1:// 等待接单
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_b);
                    chatPanel.tvOrderTime.setText(response.getTimeTips());
                    chatPanel.tvOrderAction.setEnabled(true);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_confirm));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_normal);
                    break;
                case 2: // 订单待开始
                    chatPanel.tvOrderTime.setText(response.getTimeTips());
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_c);
                    chatPanel.tvOrderAction.setEnabled(true);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_start));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_normal);
                    break;
                case 3:   // 订单进行中
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_d);
                    startOrderCountdown(response.getLastTime(), response.getTimeTips());
                    chatPanel.tvOrderAction.setEnabled(false);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_doing));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_enable);
                    break;
                case 4: // 服务完成
                    if (orderCountDownTimer != null) {
                        orderCountDownTimer.cancel();
                        orderCountDownTimer = null;
                    }

                    chatPanel.tvOrderTime.setText(response.getTimeTips());
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_e);
                    chatPanel.tvOrderAction.setEnabled(false);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_over));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_enable);
                    // Unlike the playId side, this side also hides the header in states 4 to 7,
                    // not only in state 8.
                    chatPanel.orderTitleLay.setVisibility(View.GONE);
                    break;
                case 5:
                case 6:
                case 7:
                    chatPanel.imgOrderStatus.setImageResource(R.drawable.ic_order_status_e);
                    chatPanel.tvOrderTime.setText(response.getTimeTips());
                    chatPanel.tvOrderAction.setEnabled(true);
                    chatPanel.tvOrderAction.setText(getResources().getString(R.string.order_detail_action_over));
                    chatPanel.tvOrderAction.setBackgroundResource(R.drawable.order_confirm_enable);
                    chatPanel.orderTitleLay.setVisibility(View.GONE);
                    break;
                case 8:
                    chatPanel.orderTitleLay.setVisibility(View.GONE);
                    break;

            }
        }

    }

    private List<StepBean> buildOrderSteps(int currState) {
        List<StepBean> stepList = new ArrayList<>();
        List<String> orderSteps = Arrays.asList(getResources().getStringArray(R.array.order_detail_step));

        stepList.add(new StepBean("", 2));
        for (int i = 0; i < orderSteps.size(); i++) {
            if (currState == i) {
                stepList.add(new StepBean(orderSteps.get(i), 1));
            } else if (currState > i) {
                stepList.add(new StepBean(orderSteps.get(i), 1));
            } else if (currState < i) {
                stepList.add(new StepBean(orderSteps.get(i), -1));
            }
        }
        stepList.add(new StepBean("", 2));
        return stepList;
    }

    /**
     * Maps role and state to an action type. On the playId side, state 1 gives 4 and state 3 gives
     * 3; on the other side, state 1 gives 1 and state 2 gives 2. State 4 opens the rating dialog
     * on either side, and any other combination leaves type at 0, which is still sent.
     */
    private void handleOrderAction(OrderSkillDetailResponse skillDetailResponse) {
        if (skillDetailResponse == null) {
            return;
        }

        int type = 0;

        if (TextUtils.equals(skillDetailResponse.getPlayId(), PreferenceUtil.getString("userId"))) {
            //陪玩
            if (skillDetailResponse.getState() == 1) {
                type = 4;
            } else if (skillDetailResponse.getState() == 3) {
                EventTracker2.trackEvent(parentActivity, "YD-DJWC", "约单-点击完成");
                type = 3;
            }

        } else {
            //非陪玩
            if (skillDetailResponse.getState() == 1) {
                EventTracker2.trackEvent(parentActivity, "YD-DJJD", "约单-点击接单");
                type = 1;
            } else if (skillDetailResponse.getState() == 2) {
                EventTracker2.trackEvent(parentActivity, "YD-DJKS", "约单-点击开始");
                type = 2;
            }
        }

        if (skillDetailResponse.getState() == 4) {
            showRateDialog(skillDetailResponse);
        } else {
            OrderSkillActionRequest request = new OrderSkillActionRequest();
            request.setId(skillDetailResponse.getId());
            request.setType(type);
            ((SingleChatContract.Presenter) presenter).submitSkillAction(request);
        }

    }


    @Override
    public void showRateResult(String result) {
        // Closes the rating dialog if one was opened, then hides the order header.
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        if (chatPanel.orderTitleLay != null) {
            chatPanel.orderTitleLay.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStatusFetched() {
    }

    private void refreshOrderState() {
        // Fetches the order detail for the peer and then the peer's skill list. It runs after the
        // user info is loaded, after order action replies and on IM order events.
        requestSkillDetail(chatId);
        requestTargetUserInfo();
    }

    /**
     * sendGift submits through submitSkillInfo, so this callback follows a gift send, and the
     * balance is fetched again.
     */
    @Override
    public void onSkillInfoSubmitted() {
        //刷新gogo币数量
        ((SingleChatContract.Presenter) presenter).fetchBalance();
    }

    /**
     * onCodeSent and onCancelled both reload the order header, so the button and state show the
     * action just taken.
     */
    @Override
    public void onCodeSent() {
        Logger.d(classTag, "orderChangeSucc");
        refreshOrderState();
    }

    @Override
    public void onSkillUpdated() {
        if (this.orderId != 0) {
            parentActivity.startActivity(ToAddOrderActivity.createIntent(parentActivity, this.orderId, "2"));
        }
    }

    @Override
    public void onCancelled() {
        Logger.d(classTag, "orderBeginSucc");
        refreshOrderState();
    }

    @Override
    public void onReportSubmitted() {
        ToastUtils.showShort("举报成功");
    }

    @Override
    public void onBlacklistAdded() {
        ToastUtils.showShort("黑名单添加成功");
        // containsItem keeps the cached list free of duplicates before it is written back to
        // "blackIds".
        if (!QqUtils.containsItem(blackIdList, chatId)) {
            blackIdList.add(chatId);
            PreferenceUtil.setList("blackIds", blackIdList);
        }

        // Listeners for "refreshBlackIds" are told to reload. Then the open commodity page, if
        // there is one, and this chat are both closed.
        EventBus.getDefault().post(new PubEventBusBean("refreshBlackIds"));
        if (CommidityInfoNewAct.instance != null) {
            CommidityInfoNewAct.instance.finish();
        }
        getActivity().finish();
    }

    @Override
    public void onFollowCancelled() {
        Logger.d(classTag, "sendCardSucc");
    }

    @Override
    public void showBalance(GuGuBalanceResponse gogoBalance) {
        // The balance is kept for later cost checks and pushed into the gift fragment when that
        // fragment exists. Otherwise it reaches the input group on the next updateGiftParams call.
        guguBalance = gogoBalance.getBalance();

        if (null != chatPanel && null != chatPanel.mInputGroup.chatGiftFragment) {
            chatPanel.mInputGroup.chatGiftFragment.updataGGbalance(guguBalance);
        }
    }

    @Override
    public void showPriceCards(List<GuGuPriceCardResponse> priceCardList) {

    }

    @Override
    public void showUserInfo(ByUserBean byUserBean) {
        // Own icon and id are added to the peer bean before it is bound. The order header loads
        // only for a peer who is not blacklisted, because bindUserInfo sets isBlack just before
        // the check.
        Logger.d("getByUserSucc:", byUserBean.getIcon());
        byUserBean.setSelfIcon(selfHeadIcon);
        byUserBean.setSelfId(selfUserId);
        bindUserInfo(byUserBean);

        if (!isBlack) {
            refreshOrderState();
        }
    }

    @Override
    public void showWxPayParams(WxPayResponse.DataBean wxPayResponseBean) {
        // WeChat parameters from the presenter go straight to PayUtils with the host activity.
        PayUtils.payWithWeChat(wxPayResponseBean,parentActivity);
    }

    @Override
    public void showMessage(String orderInfo) {
        // The order string goes straight to PayUtils.payWithAlipay.
        PayUtils.payWithAlipay(orderInfo,getActivity());
    }

    @Override
    public void showFollowStatus(RelationFollowResponse response) {
        // A successful follow shows a toast and then updates the tip from the returned status, as
        // showFansStatus does without the toast.
        ToastUtils.showLong("关注成功");
        updateFollowTip(String.valueOf(response.getStatus()));
    }

    @Override
    public void showFansStatus(RelationFollowResponse response) {
        updateFollowTip(String.valueOf(response.getStatus()));
    }

    @Override
    public void showVoiceRoom(VoiceFindUserRoomBean response) {
        LinearLayout mRightRooming = chatPanel.mTitleBar.mRightRooming;
        roomId=response.getRoomId();
        // The badge shows only when getIsInTheRoom is 1; any other value hides it.
        if (response.getIsInTheRoom() == 1) {
            mRightRooming.setVisibility(View.VISIBLE);
            mRightRooming.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                EventTracker2.trackEvent(getActivity(), "JTY-DJFJ", "聊天页-点击房间次数");
                enterVoiceRoom(roomId);
            }));

        } else {
            mRightRooming.setVisibility(View.GONE);
        }
    }

    private void enterVoiceRoom(String  roomId){
        // An empty room id does nothing, and so does a true result from checkRoomEntryForActivity.
        // Otherwise the room opens by route with the room id, a type string and the referrer
        // label.
        if(TextUtils.isEmpty(roomId))
            return;
        if(CommonUtils.checkRoomEntryForActivity(parentActivity,roomId)) return;
        Map map = new HashMap();
        map.put("voiceRoomId", roomId);
        map.put("voiceRoomIdtype", "main_activity");
        map.put("last_referrer", "聊一聊页面");
        ActToActManager.toActivity("/voice/VoiceRoomActivity", map);

    }

    /**
     * Bottom popup with profile, report, block and cancel items. The background is dimmed to 0.7
     * through DensityUtils, and the dismiss listener sets the window alpha back to 1.0 whichever
     * item closes the popup.
     */
    private void showUserMenu(String userId) {
        View popView;
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        popView = layoutInflater.inflate(R.layout.module_dialog_choose_lay, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        DensityUtils.setBackgroundAlpha(chatPanel.getContext(), 0.7f);
        popupWindow.showAtLocation(chatPanel, Gravity.BOTTOM, 0, 0);

        ((LinearLayout) popView.findViewById(R.id.ll_popup_personal)).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Map map = new HashMap<>();
                // userId must be numeric, or Long.parseLong throws NumberFormatException.
                map.put("userId", Long.parseLong(userId));
                map.put("last_referrer", "聊天室页面");
                ActToActManager.toActivity("/main/PersonnalInfoActivity", map);

            }
        }));

        LinearLayout layoutReport = popView.findViewById(R.id.ll_popup_report);
        layoutReport.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showReportMenu();
            }
        }));
        LinearLayout layoutBlock = popView.findViewById(R.id.ll_popup_block);
        layoutBlock.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showBlockDialog();
            }
        }));
/**
 * 系统消息管理员不能被举报加入黑名单
 */
        if ("111000".equals(chatId)) {
            layoutReport.setVisibility(View.GONE);
            layoutBlock.setVisibility(View.GONE);
        } else {
            layoutReport.setVisibility(View.VISIBLE);
            layoutBlock.setVisibility(View.VISIBLE);
        }
        popView.findViewById(R.id.tv_popup_cancle).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        }));
    }

    /**
     * Same dimmed bottom popup. Each of the five reason items dismisses it and submits one
     * ReportRequest for chatId with a fixed reason label.
     */
    private void showReportMenu() {
        View popView;
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        popView = layoutInflater.inflate(R.layout.module_dialog_choose_lay_jubao, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        DensityUtils.setBackgroundAlpha(chatPanel.getContext(), 0.7f);
        popupWindow.showAtLocation(chatPanel, Gravity.BOTTOM, 0, 0);

        popView.findViewById(R.id.tv_zapian).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ((SingleChatContract.Presenter) presenter).submitReport(new ReportRequest(chatId, "诈骗"));
            }
        }));
        popView.findViewById(R.id.tv_zhengzhi).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ((SingleChatContract.Presenter) presenter).submitReport(new ReportRequest(chatId, "政治"));
            }
        }));
        popView.findViewById(R.id.tv_seqing).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ((SingleChatContract.Presenter) presenter).submitReport(new ReportRequest(chatId, "色情"));
            }
        }));
        popView.findViewById(R.id.tv_qinquan).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ((SingleChatContract.Presenter) presenter).submitReport(new ReportRequest(chatId, "侵权"));
            }
        }));
        popView.findViewById(R.id.tv_guanggao).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ((SingleChatContract.Presenter) presenter).submitReport(new ReportRequest(chatId, "广告"));
            }
        }));
        popView.findViewById(R.id.popup_cancle_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        }));
    }


    /**
     * Blacklisting needs confirmation. Only the confirm button sends addToBlacklist, with the peer
     * id under "userId".
     */
    private void showBlockDialog() {
        CustomHintDialog hintDialog = new CustomHintDialog(getContext(), 0);
        hintDialog.setHintDialogContentTv("加入黑名单后，无法与对方发生任何互动 \n加入后在“设置-黑名单”中移除");
        hintDialog.setHintCancleOnclickListener(new CustomHintDialog.onCancleOnclickListener() {
            @Override
            public void onCancleClick() {
                hintDialog.dismiss();

            }
        });
        hintDialog.setHintConfirmOnclickListener(new CustomHintDialog.onConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                hintDialog.dismiss();

                Map map = new HashMap<>();
                map.put("userId", chatId);
                ((SingleChatContract.Presenter) presenter).addToBlacklist(map);
            }
        });
        hintDialog.show();
    }

    /**
     * Asks fetchUserInfo for the peer, keyed by "userId".
     */
    private void requestBlackStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", chatId);
        ((SingleChatContract.Presenter) presenter).fetchUserInfo(map);
    }

    /**
     * Runs on every resume and sends the peer id to fetchFansStatus.
     */
    private void requestIsBlack() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", chatId);
        ((SingleChatContract.Presenter) presenter).fetchFansStatus(map);
    }

    /**
     * Sends the peer id with type 1 to fetchVoiceRoom.
     */
    private void requestFollowStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", chatId);
        map.put("type", 1);
        ((SingleChatContract.Presenter) presenter).fetchVoiceRoom(map);
    }
    /**
     * The status arrives as a string. "2" and "4" show the follow tip and arm its button, "1" and
     * "3" hide it, and any other value leaves it as it was; for example, status 4 shows the tip,
     * and a tap sends fetchFollowStatus for chatId.
     */
    private void updateFollowTip(String status) {
        switch (status) {
            case "2":
            case "4":
                chatPanel.mFollowTipGroup.setVisibility(View.VISIBLE);
                chatPanel.mFollowTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                    EventTracker2.trackEvent(getActivity(), "JTY-DJGZ", "聊天页-点击关注次数");
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", chatId);
                    ((SingleChatContract.Presenter) presenter).fetchFollowStatus(map);
                }));
                break;
            case "1":
            case "3":
                chatPanel.mFollowTipGroup.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Keys the peer as "targetUserId", unlike the "userId" key the other requests use.
     */
    private void requestTargetUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetUserId", chatId);
        ((SingleChatContract.Presenter) presenter).fetchSkillList(map);
    }

    private void requestOrderByCommodity(long commodityId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("recvId", selfUserId);
        map.put("commodityId", commodityId);
        ((SingleChatContract.Presenter) presenter).cancelFollow(map);
    }


    /**
     * Callers pass chatId, which becomes the request's userId.
     */
    private void requestSkillDetail(String skillId) {
        OrderSkillDetailRequest request = new OrderSkillDetailRequest();
        request.setUserId(skillId);
        ((SingleChatContract.Presenter) presenter).requestSkillDetail(request);
    }

    private void refreshData() {
        ((SingleChatContract.Presenter) presenter).fetchStatus();
    }

    public SingleChatPresenter newPresenter() {
        return new SingleChatPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Tracks a stay event with the peer id and name, then stops the countdown so it cannot
        // tick into a destroyed view. EventBus is unregistered last.
        HashMap<String, Object> map = new HashMap<>();
        map.put("chatId", chatId);
        map.put("chatName", chatName);
        EventTracker2.trackEvent(parentActivity, "native_page_stay_chat", map);
        if (orderCountDownTimer != null) {
            orderCountDownTimer.cancel();
            orderCountDownTimer = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setWindowAlpha(float f) {
        // Needs an attached activity; a null getActivity() throws here.
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = f;
        getActivity().getWindow().setAttributes(attributes);
    }

    @Subscribe
    public void refreshIMOrderStatus(IMUpDataOrderStatusEvent event) {
        // Any non-null order-status event reloads the order header. With the default thread mode
        // this runs on the posting thread.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getOrderRefresh())) {

            }
            Logger.d(classTag, "IM 订单状态更新");
            refreshOrderState();
        }
    }

    public void notifySessionRefresh() {
        // Posts the peer id so session lists can refresh, and stops any recording in progress. It
        // runs before leaving the screen or opening a profile.
        EventBus.getDefault().post(new SessionRefreshEvent(chatId));
        if (chatPanel != null) {
            chatPanel.stopCurrRecord();
        }
    }

    @Override
    public void showGiftInfo(VcGiftInfoBean vcGiftInfoBean) {
        if (vcGiftInfoBean != null) {
            // Only the first group is used; getGiftList() must not be empty, or get(0) throws.
            giftList = vcGiftInfoBean.getGiftList().get(0).getList();
            updateGiftParams();
        }
    }

    @Override
    public void showGiftItem(VcGiftInfoBean.GiftListBean.ListBean giftBean) {
        selectedGift = giftBean;
        // A gift id of 0 or less hides the shortcut. A positive id shows the gift's name and icon
        // and makes the shortcut send that gift.
        if (selectedGift.getGiftId() > 0) {
            chatPanel.mGiftGroup.setVisibility(View.VISIBLE);
            chatPanel.mGiftNameTv.setText(giftBean.getGiftName());
            ImageLoadHelper.loadNoCache(getContext(), giftBean.getIconUrl(), chatPanel.mGiftIconIv);
            chatPanel.mGiftGroup.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                EventTracker2.trackEvent(getActivity(), "JTY-DJFW", "聊天页-点击飞吻");
                onGiftClick();
            }));
        } else {
            chatPanel.mGiftGroup.setVisibility(View.GONE);
        }
    }

    private void onGiftClick() {
        // Uses the same guard as the shortcut, so a late click with no valid gift sends nothing.
        if (selectedGift == null || selectedGift.getGiftId() <= 0)
            return;
        EventTracker.onEvent(getContext(), "click_chat_give");
        // The event is posted instead of sent directly, so it passes through giftInfoEvent below,
        // which checks the balance first.
        ChatGiftInfoEvent giftInfoEvent = buildGiftEvent();
        giftInfoEvent.setChatGiftType(2);
        EventBus.getDefault().post(giftInfoEvent);
    }

    /**
     * Sends one gift per click with sendType 2, giftType 1 and channel 2. Only the id, name,
     * gugudou and giftProperty come from selectedGift.
     */
    private ChatGiftInfoEvent buildGiftEvent() {
        ChatGiftInfoEvent giftInfoEvent = new ChatGiftInfoEvent();
        giftInfoEvent.setGiftId(selectedGift.getGiftId());
        giftInfoEvent.setGiftName(selectedGift.getGiftName());
        giftInfoEvent.setGiftCount(1);
        giftInfoEvent.setGugudou(selectedGift.getGugudou());
        giftInfoEvent.setSendType(2);
        giftInfoEvent.setGiftType(1);
        giftInfoEvent.setChannel(2);
        giftInfoEvent.setGiftProperty(selectedGift.getGiftProperty());
        return giftInfoEvent;
    }

    private void updateGiftParams() {
        // Exactly the first gift is checked: with 3 gifts the flags become true, false, false.
        // guguBalance may still be 0.0 if the balance has not arrived yet.
        for (int i = 0; i < giftList.size(); i++) {
            giftList.get(i).setChecked(i == 0);
        }
        chatPanel.mInputGroup.setGiftParam(giftList, priceCardList, guguBalance);
    }

    @Subscribe
    public void giftInfoEvent(ChatGiftInfoEvent giftInfoEvent) {
        if (giftInfoEvent != null) {
            if (giftInfoEvent.getChatGiftType() == 1) {//跳转充值
                showGuguChangePopup(chatSingleLayout);
            } else if (giftInfoEvent.getChatGiftType() == 2) {
                // Cost is count times gugudou. With count 1, gugudou 10 and balance 8, the cost of
                // 10 exceeds 8 and the recharge popup opens; with a balance of exactly 10 the gift
                // is sent.
                if (giftInfoEvent.getGiftCount() * giftInfoEvent.getGugudou() > guguBalance) {
                    showGuguChangePopup(chatSingleLayout);
                } else {
                    sendGift(giftInfoEvent);
                }
            }
        }
    }

    private void showGuguChangePopup(View parent) {
        // Nothing opens while there are no price cards, so the recharge popup stays closed until
        // showPayways has supplied some.
        if (!ListUtils.isEmpty(getPriceCardList())) {
            VcGuguChangePopupWindow popupWindow = new VcGuguChangePopupWindow(getActivity(), guguBalance, 2);
            popupWindow.setDatas(getPriceCardList(), payWayList);
            popupWindow.showBottom(parent);
        }
    }

    /**
     * Resets the shared list so that only the first card is checked each time the popup is built,
     * dropping any earlier choice.
     */
    private List<GuGuPriceCardResponse> getPriceCardList() {
        for (int i = 0; i < priceCardList.size(); i++) {
            priceCardList.get(i).setChecked(i == 0);
        }
        return priceCardList;

    }

    @Subscribe
    public void rechargeEvent(VoiceGogoRechargeEvent event) {
        if (event != null) {
            // Only rechargeType 2 is handled. payType 0 asks fetchWxPayParams and 1 asks
            // fetchAlipayParams, both with channel 2, the item id, scenes 2 and chatId as uniteId;
            // other payType values do nothing.
            if (event.getRechargeType() == 2) {//充值
                switch (event.getPayType()) {
                    case 0://微信
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("channel", 2);
                        map1.put("rechargeItemId", event.getRechargeItemId());
                        map1.put("scenes", 2);
                        map1.put("uniteId", chatId);
                        ((SingleChatContract.Presenter) presenter).fetchWxPayParams(map1);
                        break;
                    case 1:
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("channel", 2);
                        map2.put("rechargeItemId", event.getRechargeItemId());
                        map2.put("scenes", 2);
                        map2.put("uniteId", chatId);
                        ((SingleChatContract.Presenter) presenter).fetchAlipayParams(map2);
                        break;
                }

            }
        }
    }

    /**
     * Copies every field of the event into the request map, with own id as sender and chatId as
     * accepter, submits it, then tracks the send. The sender id is read from preferences again
     * instead of from selfUserId.
     */
    public void sendGift(ChatGiftInfoEvent giftInfoEvent) {
        String senderId = PreferenceUtil.getString("userId");
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftInfoEvent.getGiftId());
        map.put("giftName", giftInfoEvent.getGiftName());
        map.put("giftCount", giftInfoEvent.getGiftCount());
        map.put("gugudou", giftInfoEvent.getGugudou());
        map.put("senderId", senderId);
        map.put("accepterId", chatId);
        map.put("sendType", giftInfoEvent.getSendType());
        map.put("giftType", giftInfoEvent.getGiftType());
        map.put("channel", giftInfoEvent.getChannel());
        map.put("giftProperty", giftInfoEvent.getGiftProperty());
        ((SingleChatContract.Presenter) presenter).submitSkillInfo(map);
        EventTracker2.trackEvent(parentActivity, "LTY-FSLW", "聊天页-发送礼物");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(OrderDetailEvent event) {
        if (event != null) {
            // event.getMessageInfo() must not be null, because it is read for the log before the
            // order detail is requested.
            Log.d("order_detail", "orderEvent -->" + event.getMessageInfo().getMsgType());
            requestSkillDetail(chatId);
        }

    }

    @Subscribe
    public void zfbPayEvent(PubEventBusBean event) {
        if (event != null) {
            String par = event.getParamStr();
            // Shares the PubEventBusBean type with the event method below, so each posted bean
            // reaches both. getParamStr must not be null here, since a switch on a null string
            // throws NullPointerException.
            switch (par) {
                case "zfbPaySuccess"://支付宝支付监听
                    //刷新用户gogo币数量
                    ((SingleChatContract.Presenter) presenter).fetchBalance();
                    break;
            }

        }
    }

    /**
     * Stores the dialog so showRateResult can close it. Cancel only closes it; confirm submits the
     * rating.
     */
    private void showRateDialog(OrderSkillDetailResponse detailResponse) {
        rateDialog = DialogUtils.showOrderRateDialog(getActivity(), 3.2f);
        CustomRatingBar ratingBar = rateDialog.findViewById(R.id.order_rate_bar);
        rateDialog.findViewById(R.id.order_rate_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rateDialog != null) {
                    rateDialog.dismiss();
                }
            }
        }));
        rateDialog.findViewById(R.id.order_rate_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent(parentActivity, "YD-KHPF", "约单-点击评分");
                // The star mark is truncated, not rounded: 4.5 becomes 4 and 3.2 becomes 3.
                int score = (int) ratingBar.getStarMark();
                OrderSkillRateRequest request = new OrderSkillRateRequest();
                request.setId(detailResponse.getId());
                request.setAppraise(score);
                ((SingleChatContract.Presenter) presenter).submitSkillRate(request);
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PubEventBusBean event) {
        if (event != null) {
            String par = event.getParamStr();
            if (par.equals("Sersors_SendMsg")) {
                EventTracker2.trackEvent(parentActivity, "LTY-FSWZ", "聊天页-发送文字");
            } else if (par.equals("Sersors_SendYuyin")) {
                EventTracker2.trackEvent(parentActivity, "LTY-FSYY", "聊天页-发送语音");
            } else if (par.equals("Sersors_SendTupian")) {
                EventTracker2.trackEvent(parentActivity, "LTY-FSTP", "聊天页-发送图片");
            } else if (par.equals("Sersors_SendPaizhao")) {
                EventTracker2.trackEvent(parentActivity, "LTS-FSPZ", "聊天页-拍照");
            } else if (par.equals("Sersors_SendBiaoqing")) {
                EventTracker2.trackEvent(parentActivity, "LTY-FSBQ", "聊天页-发送表情");
            }
        }
    }


    private void showOrderHelp() {
        // Help dialog closed by its own close button.
        Dialog dialog = DialogUtils.showOrderNoticeDialog(getActivity());
        dialog.findViewById(R.id.order_notice_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
    }

    /**
     * Creates the countdown only if none exists. It ticks about once per 1000 ms over timeLeft ms,
     * so timeLeft 90000 gives roughly 90 updates of the remaining time; at the end the natural
     * time text comes back.
     */
    private void startOrderCountdown(long timeLeft, String naturalText) {
        if (orderCountDownTimer == null) {
            orderCountDownTimer = new CountDownTimer(timeLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    chatPanel.tvOrderTime.setText("剩余时间： " + DateTimeUtils.formatClockTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Clearing the field lets a later state-3 refresh start a new timer.
                    if (orderCountDownTimer != null) {
                        orderCountDownTimer.cancel();
                        orderCountDownTimer = null;
                    }
                    chatPanel.tvOrderTime.setText(naturalText);
                }
            };

            orderCountDownTimer.start();
        }
    }


}
