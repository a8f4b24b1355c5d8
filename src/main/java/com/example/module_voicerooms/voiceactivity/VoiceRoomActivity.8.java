package com.example.module_voicerooms.voiceactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.EnterVoiceRoomResponse;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.di.ApiEndpoints;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.manager.MineActivityManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.dialog.VoiceCardMoreDialog;
import com.example.module_main.MainActivity;
import com.example.module_main.customwebview.OpinionWebActivity;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voicefragment.quickSend.QuickMakeFragmentDialog;
import com.example.module_voicerooms.voicefragment.quickSend.QuickSendCallback;
import com.example.module_voicerooms.voicefragment.quickSend.QuickSendFragmentDialog;
import com.example.module_voicerooms.voicefragment.voicePkFragment.VoicePkFragment;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.widget.dialog.VoiceInviteInterRoomDialog;
import com.google.gson.Gson;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    public RippleCallback layoutHelper;
    private int countdownSeconds;
    private int guideStep;
    public int currentMicIndex;
    public String selectedUserId;
    public int micNumber;

    public String roomId;
    private String ownerId;
    private String ownerUserId;
    public String roomMode2;
    public String userRole;

    private QuickSendFragmentDialog quickSendDialog;
    private VcGiftPackInfoBean giftPackInfo;

    // fragment
    public VoiceRoomIMFragment imFragment;

    // 麦位
    public List<VoiceRoomMcInfoBean> micList;
    private EnterVoiceRoomResponse.UserBean currentUser;
    private List<VoiceRoomMcInfoBean> mcList;
    private int followStatus;
    /**
     * Chooses the ripple path in event 22 and the rank-list path in "xiamai".
     */
    private boolean countDownFlag;
    private GestureDetector gestureDetector;
    private TextView tvRoomTitle;

    private boolean baoMicDialogShowing;

    private Controller guideController;
    private boolean hasPendingMusic;

    private List<VoiceRoomMcInfoBean> micBeanList;
    private double balance;
    private boolean chatEnabled;
    private QuickMakeFragmentDialog quickMakeDialog;
    private VoicePkFragment pkFragment;
    private int loveStatus;
    private int pageIndex;
    private boolean hotRankVisible;
    private VoiceRoomMcInfoBean selfMcInfo;
    private QuickSendCallback quickSendHelper;
    private String giftEventTag;
    private String giftEventParam;

    private String currentRoomUserId;
    /**
     * Receives what=1 messages whose "position" extra is a mic slot index.
     */
    private Handler messageHandler;

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * On connect, hands the binder to MusicManager and syncs the background-music animation with
     * the playback state. Disconnect leaves the animation as it was.
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicManager.getInstance().bindService((MusicService.MusicBinder) service);
            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Dispatches bus events on the main thread by their type string. A null event or an empty type
     * is ignored. Each branch reads its own parameters, and the casts below assume they were
     * posted with the matching types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CoEventFuc(CoEvent coEvent) {
        if (coEvent != null) {
            String eventType = coEvent.getEventType();
            if (TextUtils.isEmpty(eventType)) {
                return;
            }

            if (eventType.equals("youmical")) {
                int therEven = coEvent.getEventType2();
                int code = coEvent.getErrorCode();
                coEvent.getChannelID();
                Object object = coEvent.getParam();
                switch (therEven) {
                    case 2:
                        VoiceModule.setVoiceLevelCallbacks(10, 10);
                        break;
                    case 10:
                        ToastUtils.showShortToast("当前网络不稳定，尝试重连中");
                        break;
                    case 22:
                        // Acts only when the error code is above 2. With countDownFlag set it
                        // starts the ripple directly. Otherwise it posts a what=1 message for
                        // every mic slot holding the locally stored "userId". If that id sits in
                        // several slots, each slot gets its own message.
                        if (code > 2) {
                            if (countDownFlag) {
                                startMcRipple();
                            } else {
                                for (int i = 0; i < mcList.size(); i++) {
                                    if (PreferenceUtil.getString("userId").equals(mcList.get(i).getUserId())) {
                                        // Work is posted to messageHandler rather than done
                                        // inline. The slot index travels in the "position" extra.
                                        Message message = new Message();
                                        message.what = 1;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", i);
                                        message.setData(bundle);
                                        messageHandler.sendMessage(message);
                                    }
                                }
                            }
                        }
                        break;
                    case 66:
                        // The param is dereferenced here, so this event must always carry a
                        // non-null user id. The owner gets the owner ripple; a matching mic slot
                        // gets a posted what=1 message.
                        if (object.equals(ownerUserId)) {
                            startMcRipple();
                        } else {
                            for (int i = 0; i < mcList.size(); i++) {
                                if (object.equals(mcList.get(i).getUserId())) {
                                    Message message = new Message();
                                    message.what = 1;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", i);
                                    message.setData(bundle);
                                    messageHandler.sendMessage(message);
                                }
                            }
                        }
                        break;
                    case 1:
                        // The retry dialog appears only while MainActivity is on top. Its confirm
                        // button re-initialises the engine before leaving the room.
                        if (MineActivityManager.isActivityTop(MainActivity.class, this)) {
                            Dialog dialog = DialogUtils.showCommonTextDialog(activity, "YM SDK INIT FAILD，TRY", "确定");
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.findViewById(com.example.module_main.R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    VoiceModule.initEngine();
                                    exitRoom();
                                }
                            }));
                        }
                        break;
                    case 13:
                        MusicManager.getInstance().nextSong();
                        // falls through: event 13 skips one more song
                    case 14:
                        MusicManager.getInstance().nextSong();
                        break;
                }
            } else if (eventType.equals("guangzhu")) {
                Object object = coEvent.getParam();
                if (object == null) {
                    return;
                }
                // The param must be a String, or the cast throws.
                openUserCard((String) object);
            } else if (eventType.equals("sendgift")) {
                Object object = coEvent.getParam();
                Object object1 = coEvent.getParam1();
                if (object == null) {
                    return;
                }
                // Both values are stored before sendMicRequest runs. The second param may be null
                // because only the first is checked.
                giftEventTag = (String) object;
                giftEventParam = (String) object1;
                sendMicRequest(false, false);
            } else if (eventType.equals("reportshow")) {
                //举报
                Object object = coEvent.getParam();
                if (object == null) {
                    return;
                }
                VoiceCardMoreDialog dialog = new VoiceCardMoreDialog(activity, com.example.module_commonlib.R.style.ShareDialog);
                // selectedUserId must be non-null here, since equals is called on it.
                dialog.showDalog((String) object, roomMode2, isLevelInsufficient(selectedUserId), selectedUserId.equals(ownerUserId));
            } else if (eventType.equals("kickpeople")) {
                Object object = coEvent.getParam();
                if (object == null) {
                    return;
                }
                inviteUser((String) object);
            } else if (eventType.equals("report")) {
                //根据类型进行举报
                Object object = coEvent.getParam();
                Object object1 = coEvent.getParam1();
                if (object == null || object1 == null) {
                    return;
                }
                reportUser((String) object, (String) object1);
            } else if (eventType.equals("baoxia")) {
                Object object = coEvent.getParam();
                if (object == null) return;
                // Slot 0 in room mode "1" loads the rank list instead. With micNumber 2, slots 0–4
                // pass 1 as the last argument and higher slots pass 2. For example, slot 3 passes
                // 1 and slot 6 passes 2. Any other micNumber goes through operateMic.
                if (currentMicIndex == 0 && roomMode2.equals("1")) {
                    loadRankList();
                } else if (micNumber == 2) {
                    if (currentMicIndex <= 4) {
                        setMicState(2, currentMicIndex, selectedUserId, 1);
                    } else {
                        setMicState(2, currentMicIndex, selectedUserId, 2);
                    }
                } else {
                    operateMic(2, currentMicIndex, selectedUserId);
                }
            } else if (eventType.equals("daojishi")) {
                showCountDownPicker();
            } else if (eventType.equals("xiamai")) {
                // countDownFlag decides between the rank list and locking the current slot, as it
                // does for the ripple in event 22.
                if (countDownFlag) {
                    loadRankList();
                } else {
                    lockMic(currentMicIndex);
                }

            } else if (eventType.equals("jinmai")) {
                Object object = coEvent.getParam();
                if (object == null) {
                    return;
                }
                // The param must be an Integer; it is unboxed to the new mic type for
                // currentMicIndex.
                changeMicType(currentMicIndex, (int) object);
            } else if (eventType.equals("roomControl")) {
                // Unboxing requires a non-null Integer param, or this throws before any case runs.
                switch ((int) coEvent.getParam()) {
                    case 0:
                        showModeDialog(1);
                        break;
                    case 1:
                        // Ending the broadcast is refused while pkStatus is 1. The return leaves
                        // the whole handler, and that is harmless because nothing follows the
                        // switch.
                        if (pkFragment != null && pkFragment.pkStatus == 1) {
                            ToastUtils.showShortToast("请先结束当前比赛再关播噢");
                            return;
                        }
                        final Dialog dialog3 = DialogUtils.showTitledConfirmDialogSized(activity,
                                getString(R.string.voice_room_tip_end_live_broadcast), getString(R.string.voice_room_tip_are_you_sure_end_live_broadcast),
                                "返回", "确定", 203, 270);
                        dialog3.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog3.dismiss();
                                leaveRoom2();
                            }
                        }));
                        break;
                    case 2:
                        if (pkFragment != null && pkFragment.pkStatus == 1) {
                            ToastUtils.showShortToast("请先结束当前比赛再切换噢");
                            return;
                        }
                        showModeDialog(2);
                        break;
                    case 3:
                        ActToActManager.toActivity("/voice/VoiceRoomManageActivity");
                        break;
                    case 4:
                        DialogUtils.showInterRoomPasswordDialog(activity, true, roomId, pageIndex);
                        break;
                    case 5:
                        // Turning the feature off (loveStatus 1) asks for confirmation first,
                        // because the accumulated value is cleared. Turning it on calls
                        // setMicSpeakMode(1) without asking.
                        if (loveStatus == 1) {
                            final Dialog dialog2 = DialogUtils.showTwoButtonDialog(activity, "确定关闭爱意值功能？\n 本次麦上累计爱意值将被清空", "返回", "确定");
                            dialog2.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog2.dismiss();
                                    setMicSpeakMode(0);
                                }
                            }));
                        } else {
                            setMicSpeakMode(1);
                        }
                        break;
                    case 6:
                        openReportPage();
                        break;
                    case 7:
                        // Confirmation is asked only when all three conditions hold. In every
                        // other case the room is left at once.
                        if (imFragment != null && micNumber == 2 && imFragment.inMicAsk2List) {
                            final Dialog dialog2 = DialogUtils.showSubmitCancelConfirmDialog(activity,
                                    "你当前作为队员在座位上，\n确定要退出房间吗？", "取消", "确定");
                            dialog2.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog2.dismiss();
                                    exitRoom();
                                }
                            }));
                        } else {
                            exitRoom();
                        }
                        break;
                    case 8:
                        requestRoomInfo();
                        break;
                    case 9:
                        VoiceInviteInterRoomDialog.newInstance(roomId).show(getSupportFragmentManager(), "dlog");
                        break;
                    case 10:
                        //打赏列表
                        List<VoiceRoomMcInfoBean> mcList = new ArrayList<>();
                        mcList.addAll(micBeanList);

                        // Both strings are comma-joined pairs. For example, ownerId "12" and
                        // ownerUserId "34" give "12,34". currentUser and selfMcInfo must be
                        // non-null here.
                        String ownerUid = ownerId + "," + ownerUserId;
                        String mine = currentUser.getUserName() + "," + selfMcInfo.getUserName();
                        // The callback is built once and reused on every opening. It is shared
                        // with quickMakeDialog.
                        if (quickSendHelper == null) {
                            quickSendHelper = new QuickSendCallback() {
                                @Override
                                public void onCancel() {
                                    queryRoomInfo();
                                }

                                @Override
                                public void onAwardChosen(QuickSendResponse.VoiQuickAward award) {
                                    // roomId must parse as an int, or NumberFormatException is
                                    // thrown.
                                    award.setRoomId(Integer.parseInt(roomId));
                                    ((VoiceRoomPresenter) presenter).sendQuickAward(new Gson().toJson(award));
                                }

                                @Override
                                public void onAwardsChanged(List<QuickSendResponse.VoiQuickAward> awards) {
                                    // Without giftPackInfo the edit dialog is not opened.
                                    if (giftPackInfo == null) {
                                        ToastUtils.showShortToast("gift list null");
                                        return;
                                    }
                                    if (quickMakeDialog == null) {
                                        quickMakeDialog = new QuickMakeFragmentDialog(VoiceRoomActivity.this, com.example.module_main.R.style.DialogTheme);
                                    }
                                    quickMakeDialog.setListener(quickSendHelper);
                                    quickMakeDialog.showWithPack(awards, giftPackInfo);
                                }

                                @Override
                                public void onSubmit() {
                                    // Dropping the reference makes the next opening build a new
                                    // dialog. Until then, a reused dialog keeps the list, role,
                                    // balance and names it was created with.
                                    if (quickSendDialog != null) {
                                        quickSendDialog = null;
                                    }
                                }
                            };
                        }

                        if (quickSendDialog == null) {
                            quickSendDialog = QuickSendFragmentDialog.newInstance(mcList, userRole, balance, ownerUid, mine);
                        }

                        // The listener is set on every opening, so a reused dialog still reports
                        // to quickSendHelper.
                        quickSendDialog.setListener(quickSendHelper);

                        quickSendDialog.show(getSupportFragmentManager(), "GiftPopup");

                        break;
                    case 11:
                        String token = (String) PreferenceUtil.getString("token");
                        // The token and roomId are appended to the query string as they are,
                        // without encoding.
                        String hbLink = ApiEndpoints.ApiConfig.H5_BASE_URL + "/gugupay/hongbao.html?token=" + token + "&roomId=" + roomId;
                        OpinionWebActivity.start(activity, hbLink);
                        break;
                    case 12:
                        Map<String, Object> map = new HashMap<>();
                        map.put("roomId", roomId);
                        ((VoiceRoomPresenter) presenter).requestRoomControl(map);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Shows the owner guide only in room mode "1". Both branches build the same page under the
     * label "owneropenin".
     */
    private void showOwnerGuide() {

        if (roomMode2.equals("1")) {
            if (guideStep == 9) {
                NewbieGuide.with(this)
                        .setLabel("owneropenin") //设置引导层标示id,不传无效，不设置id的引导层可以同时显示，
                        .addGuidePage(GuidePage.newInstance().setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.guide_slide_lay, new int[0])
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    // The touch listener never calls performClick, hence the
                                    // suppression.
                                    @SuppressLint("ClickableViewAccessibility")
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {
                                        LinearLayout llRootView = view.findViewById(R.id.ll_rootView);
                                        llRootView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View pView, MotionEvent event) {
                                                // The page's controller is kept in a field so it can
                                                // be used outside this listener.
                                                guideController = controller;
                                                return gestureDetector.onTouchEvent(event);
                                            }
                                        });
                                        // A long-clickable view consumes ACTION_DOWN. The rest of
                                        // the gesture then keeps arriving here even when
                                        // gestureDetector returns false.
                                        llRootView.setLongClickable(true);
                                    }
                                })
                        )
                        .show();
            } else {
                NewbieGuide.with(this)
                        .setLabel("owneropenin") //设置引导层标示id,不传无效，不设置id的引导层可以同时显示，
                        .addGuidePage(GuidePage.newInstance().setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.guide_slide_lay, new int[0])
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @SuppressLint("ClickableViewAccessibility")
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {
                                        LinearLayout llRootView = view.findViewById(R.id.ll_rootView);
                                        llRootView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View pView, MotionEvent event) {
                                                guideController = controller;
                                                return gestureDetector.onTouchEvent(event);
                                            }
                                        });
                                        llRootView.setLongClickable(true);
                                    }
                                })
                        )
                        .show();
            }
        }
    }
}
