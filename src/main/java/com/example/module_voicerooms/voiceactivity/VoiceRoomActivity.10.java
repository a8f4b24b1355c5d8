package com.example.module_voicerooms.voiceactivity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.bb;
import com.blankj.utilcode.util.bj;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.CountdownTimer;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.CountdownTask;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.eventbusbean.ZdNoticeEvent;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.ComboGift.RewardLayout;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.OnMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.UpMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.VoiceSearchResultAdapter;
import com.example.module_voicerooms.voicefragment.voicePkFragment.VoicePkFragment;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.voicemanage.VoiAnimaManager;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.uikit.bean.VcBoxGiftCusBean;
import com.tencent.qcloud.uikit.bean.VcFlyMicGiftBean;
import com.tencent.qcloud.uikit.bean.VcGiftCusBean;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.bean.ZdnoticeBean;
import com.tencent.qcloud.uikit.bean.boxNewBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import io.reactivex.z;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * desc:语音房聊天室页
 */
@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {
    /**
     * Static handle to the live activity, reset to null in onDestroy.
     */
    public static VoiceRoomActivity instance = null;

    @BindView(R2.id.imgHead)
    ImageView imgHead;
    @BindView(R2.id.animationView)//语音房lottie礼物动画
    LottieAnimationView animationView;

    @BindView(R2.id.giftcount)
    TextView giftcount;

    @BindView(R2.id.svgaAnimaview)
    SVGAImageView svgaAnimaview;
    @BindView(R2.id.rl_list)
    RecyclerView rlList;
    public RippleCallback layoutHelper;
    public VoiceRoomIMFragment imFragment;
    public String roomId;
    private MusicServiceConnection musicConnection;
    private OnMicIndexAdapter micIndexAdapter;
    private UpMicIndexAdapter upMicAdapter;
    private CountdownTimer clickHelper;
    private CountdownTask countdownHelperA, countdownHelperB, countdownHelperC, countdownHelperD;
    public String roomName2;   //房间名字

    public String roomMode2;
    private io.reactivex.b.c disposable;
    @BindView(R2.id.rewardLayout)//语音房礼物连送控件
    RewardLayout rewardLayout;

    @BindView(R2.id.voiFluMic_fl)
    RelativeLayout voiFluMic_fl;

    @BindView(R2.id.voi_user_anima_svga)
    SVGAImageView voi_user_anima_svga;

    @BindViews({R2.id.voiFluMic1_iv, R2.id.voiFluMic2_iv, R2.id.voiFluMic3_iv, R2.id.voiFluMic4_iv, R2.id.voiFluMic5_iv, R2.id.voiFluMic6_iv, R2.id.voiFluMic7_iv, R2.id.voiFluMic8_iv})
    List<ImageView> flyMicGiftImgs;
    @BindView(R2.id.voiFluMicIv)
    ImageView voiFluMicIv;
    @BindView(R2.id.voiFluMicIv_host)
    ImageView voiFluMicIvHost;

    @BindView(R2.id.voiFluMicBg_iv)
    ImageView voiFluMicBg_iv;
    private String ownerUserId;//房间用户id
    private String coverUrl;
    private List<VoiceRoomMcInfoBean> mcList;
    public List<VoiceRoomMcInfoBean> micList;
    private VoicePkFragment pkFragment;
    private VoiceSearchResultAdapter searchResultAdapter;
    private boolean fromFollowList;
    private VoiceRoomMsgInfoBean currentMsg;
    private String announcement;
    public int currentMicIndex;
    private List<VoiceRoomMcInfoBean> micBeanList;
    private List<VcGiftCusBean> cusGiftCache;

    /**
     * Each inner list is one batch flown to several seats at once. Index 0 is the batch being
     * shown and stays in the list until playNextFlyGift removes it.
     */
    private List<List<VcFlyMicGiftBean>> flyGiftQueue;

    public int micNumber;

    private boolean connectFailed;

    private String cacheDir;

    //自己的id是否在逗号分隔的id串中
    private boolean isSelfInList(String ids) {
        // Wrapping in commas makes the match whole-id: ",3,12,5," contains ",12," but not ",1,".
        // The first and last ids are found only if ids itself starts and ends with a comma.
        String selfId2 = "," + PreferenceUtil.getString("userId") + ",";
        if (ids.contains(selfId2)) {
            return true;
        }
        return false;
    }
    //id是否在逗号分隔的id串中
    private boolean isInRoomUserIds(String ids) {
        // An empty or null announcement cannot contain any id.
        if (TextUtils.isEmpty(announcement)) {
            return false;
        }
        // The same comma wrapping against announcement. For example, ",7,42," matches ids "42" but
        // not "4".
        String selfId2 = "," + ids + ",";
        if (announcement.contains(selfId2)) {
            return true;
        }
        return false;
    }


    /**
     * Returns Object; callers cast to the class they pass.
     */
    private Object parseJson(String json, Class clazz) {
        return DateTimeUtils.parseJson(json, clazz);
    }

    @Override
    protected void onDestroy() {

        //语音房离开房间记录模块（属性如下）——当前房间id
        HashMap<String, Object> propertiesMap = new HashMap<>();
        // Tracked before anything is released, while roomId and roomName2 are still set.
        propertiesMap.put("vcRoomId", roomId);//当前房间id
        propertiesMap.put("roomName", roomName2);//房间名称
        EventTracker2.trackEvent(activity, "native_page_stay_voiroom", propertiesMap);

        if (clickHelper != null) {
            clickHelper.cancel();
        }
        super.onDestroy();
        // Clears the static reference so it no longer points at a destroyed activity.
        if (instance != null) {
            instance = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        resetRewardTimer();
        if (rewardLayout != null) {
            rewardLayout.onDestroy();
        }
        //销毁网络监听
        NetworkUtils.b(createNetworkListener());
        //eventBus解除绑定
        EventBus.getDefault().c(this);

        if (countdownHelperB != null) {
            countdownHelperB.cancel();
        }
        if (countdownHelperC != null) {
            countdownHelperC.cancel();
        }
        if (countdownHelperD != null) {
            countdownHelperD.cancel();
        }
        if (countdownHelperA != null) {
            countdownHelperA.cancel();
        }
        // Unbinds only when a connection object was created.
        if (musicConnection != null) {
            unbindService(musicConnection);
        }
        svgaAnimaview.a(true);
        svgaAnimaview.setImageDrawable(null);
        setChatMode(false);
    }

    /**
     * Acts only when connectFailed is set. Confirm dismisses and reopens this route with the room
     * id stored in preferences, not the roomId field.
     */
    private void showRejoinDialog() {
        com.d.a.j.a(Boolean.valueOf(connectFailed));
        if (connectFailed) {
            Dialog dialog = DialogUtils.showTitledConfirmDialog(GApplication.appContext, "ヽ(｀⌒´)ﾉ失联啦", "房间连接失败，请重新进入", "知道啦", "重新进入");
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            Map params = new HashMap<>();
                            params.put("voiceRoomId", PreferenceUtil.getString("roomId"));
                            params.put("voiceRoomIdtype", "main_activity");
                            params.put("last_referrer", "聊天室页面");
                            ActToActManager.toActivity("/voice/VoiceRoomActivity", params);
                        }
                    })
            );
        }
    }

    private void showGiftAnimation(Activity activity, String url, SVGAImageView giftSvga, int loops) {

        CommonUtils.playSvgaFromUrl(activity, url, giftSvga, loops);
    }

    /**
     * 显示动画
     */
    @SuppressLint("CheckResult")
    private void downloadGiftAnimation(final VcGiftCusBean giftBean, final SVGAImageView selectGiftView) {
        // The cache name joins id and md5. For example, gift 12 with md5 ab3 gives "12_ab3.zip",
        // so a changed md5 yields a different file name.
        final String giftId = giftBean.getGiftId() + "_" + giftBean.getMd5() + ".zip";
        z.<File>create(emitter -> {
            File cachedFile = getCachedGiftFile(giftId);
            emitter.a(cachedFile);
        })
                .subscribeOn(io.reactivex.i.b_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .unsubscribeOn(io.reactivex.a.b.a_2.a())
                .subscribe(value -> playDownloadedGift(giftBean, selectGiftView, value));
    }

    /**
     * The file's extension picks the player: ".svga" is parsed from the local file and played
     * once, ignoring any loop count. Anything else is played as Lottie from the bean's zipUrl, not
     * from the file. A parse error shows nothing.
     */
    private void playDownloadedGift(VcGiftCusBean giftBean, SVGAImageView selectGiftView, File f) {
        SVGAParser giftFileSvg = new SVGAParser(this);
        try {
            final String extendName = com.blankj.utilcode.util.z.w(f);
            if (extendName.endsWith(".svga")) {
                //播放svga文件
                if (f != null) {
                    final SVGAImageView giftSvga = selectGiftView;
                    giftFileSvg.a(new FileInputStream(f), "svgakey", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            //1、解析得到videoItem对象
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            giftSvga.setImageDrawable(svgaDrawable);
                            //2、配置svga播放方式
                            //设置svga循环一次
                            giftSvga.setLoops(1);
                            //设置svga显示
                            giftSvga.setVisibility(View.VISIBLE);
                            //3、开始播放
                            giftSvga.b();
                        }

                        @Override
                        public void onError() {
                        }
                    }, true);
                }
            } else {
                //播放lottie动画
                CommonUtils.playLottieAnimation(activity, animationView, giftBean.getZipUrl());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only type 2 entries are queued, but the whole cache is cleared, so other types are
     * discarded. Every entry uses currentMsg; when it is null, queueFlyGift returns at once.
     */
    private void flushBoxGifts() {
        for (int k = 0; k < cusGiftCache.size(); k++) {
            VcGiftCusBean bean = cusGiftCache.get(k);
            if (2 == bean.getType()) {
                queueFlyGift(currentMsg, cusGiftCache.get(k));
            }
        }
        cusGiftCache.clear();
    }
    //根据礼物信息拼接路径获取本地的礼物文件的压缩文件路径
    private File getCachedGiftFile(String giftId) {
        if (TextUtils.isEmpty(giftId)) {
            return null;
        }
        String giftCachePath = cacheDir + File.separatorChar + "com.example.voiceapp";
        String unzipPath = giftCachePath + "/svga/" + giftId;

        //解压到的缓存路径
        giftCachePath = giftCachePath + "/unsvga/";

        File file = null;
        try {
            file = (File) bj.b(unzipPath, giftCachePath).get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
    /**
     * 返回麦上指定position头像控件
     *
     * @param pos 麦上从列表头向后递增
     */
    private View getMicHeadView(int pos) {
        View headView = null;
        if (micNumber == 2) {
            if (pkFragment != null) {
                List<View> headViews = pkFragment.getHeadViews();
                if (headViews != null && headViews.size() > pos) {
                    headView = headViews.get(pos);
                }
            }
        } else {
            if (micIndexAdapter != null) {
                headView = micIndexAdapter.getViewByPosition(rlList, pos, R.id.img_head);
            }
        }
        return headView;
    }
    /**
     * The background rotation starts before the target check, so its end handler still calls
     * playNextFlyGift when no head view is found. The queue advances on the end of this rotation,
     * not on the end of the icon flight.
     */
    private void flyGiftToMic(final View startView, final int pos) {
        if (micIndexAdapter == null || rlList == null) {
            return;
        }

        voiFluMic_fl.setVisibility(View.VISIBLE);
        final boolean isGift = true;
        final RotateAnimation anima = VoiAnimaManager.startFlyMicBgAnima();
        anima.setAnimationListener(new Animation.AnimationListener() {
                                       @Override
                                       public void onAnimationStart(Animation animation) {
                                           voiFluMicIv.setVisibility(View.VISIBLE);
                                           voiFluMic_fl.setVisibility(View.VISIBLE);
                                       }

                                       @Override
                                       public void onAnimationRepeat(Animation animation) {
                                       }

                                       @Override
                                       public void onAnimationEnd(Animation animation) {
                                           voiFluMic_fl.setVisibility(View.GONE);
                                           voiFluMicIv.setVisibility(View.GONE);
                                           anima.cancel();

                                           playNextFlyGift();
                                       }
                                   }
        );
        voiFluMicBg_iv.startAnimation(anima);


        // A pos of -1 means the owner's head imgHead is the target. Any other value is a seat
        // index passed to getMicHeadView.
        boolean isMicSeat = pos != -1;

        View micHead = null;
        if (pos == -1) {
            micHead = imgHead;
        } else {
            micHead = getMicHeadView(pos);
        }
        if (null == micHead || null == startView) {
            return;
        }

        final View finalIconView = startView;
        final AnimationSet set = VoiAnimaManager.flyMicComboAnima(startView, micHead, isMicSeat, isGift, micNumber);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                finalIconView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the icon and hides it so the same slot view can carry the next gift.
                finalIconView.clearAnimation();
                ((ImageView) finalIconView).setImageDrawable(null);
                finalIconView.setVisibility(View.GONE);
                set.cancel();
            }
        });
        startView.startAnimation(set);
    }

    /**
     * 显示房间礼物动画
     *
     * @param msg
     */
    private void handleRoomEffectMessage(VoiceRoomMsgInfoBean msg) {
        final String fromUid = msg.getFromUid().toString();
        final String fromNick = msg.getFromNick();
        final int level = msg.getLevel();
        final String svgaUrl = msg.getContent();
        final String fromIcon = msg.getFromIcon();
        final String svgaType = msg.getValue();
        final String thumbnail_url = msg.getDataContent();
        final String isLock = msg.getText();
        if (TextUtils.isEmpty(svgaUrl) || TextUtils.isEmpty(isLock)) {
            return;
        }
        // Owner effects play on voi_user_anima_svga once. Other senders are marked on their seat
        // entry instead. If isLock is not "1", the method stops after the visual change.
        if (ownerUserId.equals(fromUid)) {
            showGiftAnimation(VoiceRoomActivity.this, svgaUrl, voi_user_anima_svga, 1);
            if (!isLock.equals("1")) {
                return;
            }
        } else {
            for (int i = 0; i < mcList.size(); i++) {
                if (fromUid.equals(mcList.get(i).getUserId())) {
                    mcList.get(i).setGameSvgaType(true);
                    mcList.get(i).setSvgaUrl(svgaUrl);
                    micIndexAdapter.notifyItemChanged(i);
                    if (micNumber == 2 && pkFragment != null) {
                        // In PK layout (micNumber 2) seats 0 to 3 belong to the red adapter and
                        // later seats to the blue one, offset by 4. For example, seat 5 is blue
                        // item 1.
                        if (i < 4) {
                            pkFragment.redAdapter.notifyItemChanged(i);
                        } else {
                            pkFragment.blueAdapter.notifyItemChanged(i - 4);
                        }
                    }
                    if (!isLock.equals("1")) {
                        return;
                    }
                }
            }
        }

        final String icon = TextUtils.isEmpty(fromIcon) ? "" : fromIcon;
        // A sender who is neither the owner nor on a seat falls through the loop and still gets a
        // chat entry. A locked effect waits 3000 ms before the chat entry; otherwise the delay is
        // 1 ms.
        long milliseconds = isLock.equals("1") ? 3000L : 1L;

        // lock, type and level go in without quotes, so isLock and svgaType must be numeric text
        // such as 1 for the result to parse as JSON.
        final String data = "{\"fromUid\":\"" + fromUid + "\",\"lock\":" + isLock + ",\"type\":" + svgaType + ",\"thumbnail_url\":\"" + thumbnail_url + "\",\"url\":\"" + svgaUrl + "\",\"headUrl\":\"" + icon + "\",\"fromNick\":\"" + fromNick + "\",\"level\":" + level + "}";
        // A new Timer per message. The task cancels its own timer so the timer thread ends. Chat
        // work is posted with runOnUiThread because TimerTask runs off the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               timer.cancel();
                               try {
                                   activity.runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           if (imFragment != null) {
                                               imFragment.chatPanel.addMessage(MessageInfoUtil.buildCustomNewMsg(data, 144));
                                           }
                                       }
                                   });
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                           }
                       }
                , milliseconds);


    }

    /**
     * 处理ZdNotice消息
     *
     * @param msg
     */
    private void handleZdNotice(VoiceRoomMsgInfoBean msg) {
        // The parsed bean is dereferenced, so the content must parse to a ZdnoticeBean. The event
        // is posted before the chat entry. Types 1 and below take one message kind, all others the
        // other.
        ZdnoticeBean zdnoticeBean = (ZdnoticeBean) parseJson(msg.getContent(), ZdnoticeBean.class);
        ZdNoticeEvent bean = new ZdNoticeEvent("zdnotice", zdnoticeBean);
        EventBus.getDefault().d(bean);
        if (imFragment != null) {
            imFragment.chatPanel.addMessage(MessageInfoUtil.buildCustomNewMsg(msg.getContent(), zdnoticeBean.getType() <= 1 ? 129 : 128));
        }
    }

    /**
     * singleNum goes through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException. The box itself is queued at once; its contents are revealed 3300 ms
     * later.
     */
    private void handleBoxGift(final VoiceRoomMsgInfoBean msg, final VcBoxGiftCusBean mDefaultAttachment) {
        if (null == msg || null == mDefaultAttachment) return;
        List<String> idList = new ArrayList<>();
        idList.add(mDefaultAttachment.getAccepterId());
        int singleNum = Integer.parseInt(mDefaultAttachment.getSingleNum());
        //盲盒礼物类型GiftCusBean
        final VcGiftCusBean giftBean = new VcGiftCusBean(mDefaultAttachment.getCount(), mDefaultAttachment.getGiftId(), mDefaultAttachment.getIconUrl(), mDefaultAttachment.getMd5(), mDefaultAttachment.getZipUrl(), 1, singleNum, idList);

        enqueueGift(giftBean);
        addGiftToQueue(msg, giftBean);
        final List<VcGiftCusBean> boxGifts = mDefaultAttachment.getList();
        final String accepterId = mDefaultAttachment.getAccepterId();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        Handler myHandler = new Handler();
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int k = 0; k < boxGifts.size(); k++) {
                    List<VcFlyMicGiftBean> flyList = new ArrayList<>();
                    VcGiftCusBean itemGiftBean = boxGifts.get(k);
                    String giftIconUrl2 = itemGiftBean.getIconUrl();
                    int giftNum2 = itemGiftBean.getCount();
                    String giftSvga2 = itemGiftBean.getZipUrl();

                    boxNewBean boxBean = new boxNewBean();
                    boxBean.setFromNick(msg.getFromNick());
                    boxBean.setTargetNick(msg.getTargetNick());
                    boxBean.setCount(giftNum2);
                    boxBean.setIconUrl(giftIconUrl2);
                    boxBean.setFromUid(msg.getFromUid());
                    boxBean.setTargetUid(msg.getTargetUid());

                    if (imFragment != null) {
                        imFragment.chatPanel.addMessage(MessageInfoUtil.buildCustomNewMsg(JSON.toJSONString(boxBean), 149));
                    }
                    // Items with a zip animation go to the gift queue. Items without one fly to
                    // the accepter only when an accepter id is present.
                    if (!TextUtils.isEmpty(giftSvga2)) {
                        enqueueGift(itemGiftBean);
                    } else if (!TextUtils.isEmpty(accepterId)) {
                        VcFlyMicGiftBean giftBean = new VcFlyMicGiftBean();
                        if (accepterId.equals(ownerUserId)) {
                            giftBean.setMicCount(-1);
                            giftBean.setCount(giftNum2);
                            giftBean.setGiftIconUrl(giftIconUrl2);
                            flyList.add(giftBean);
                        } else {
                            for (int j = 0; j < mcList.size(); j++) {
                                VoiceRoomMcInfoBean info = mcList.get(j);
                                if (accepterId.equals(info.getUserId())) {
                                    giftBean.setMicCount(j);
                                    giftBean.setCount(giftNum2);
                                    giftBean.setGiftIconUrl(giftIconUrl2);
                                    flyList.add(giftBean);
                                }
                            }
                        }
                        flyGiftQueue.add(flyList);
                    }
                }
                // Starts only when no batch is flying. A running batch picks this up through
                // playNextFlyGift.
                if (flyGiftQueue.size() > 0 && !comboActive) {
                    showFlyMicGifts(flyGiftQueue.get(0));
                }
            }
        }, 3300);
    }

    /**
     * 将普通礼物放入队列
     */
    private void queueFlyGift(VoiceRoomMsgInfoBean msg, VcGiftCusBean cacheBean) {
        if (null == msg || null == cacheBean || !bb.a((CharSequence) cacheBean.getZipUrl())) {
            return;
        }
        // No flight is queued when micNumber is 1.
        if (micNumber == 1) {
            return;
        }
        List<String> uids = cacheBean.getAccepterId();
        List<VcFlyMicGiftBean> flyList = new ArrayList<>();
        if (ListUtils.isEmpty(uids) || mcList == null) {
            return;
        }
        // Recipients who are neither the owner nor on a seat are dropped. If none remain, nothing
        // is queued.
        for (int i = 0; i < uids.size(); i++) {
            String uid = String.valueOf(uids.get(i));
            if (uid.equals(ownerUserId)) {
                VcFlyMicGiftBean giftBean = new VcFlyMicGiftBean();
                giftBean.setMicCount(-1);
                giftBean.setGiftIconUrl(cacheBean.getIconUrl());
                flyList.add(giftBean);
            } else {
                for (int j = 0; j < mcList.size(); j++) {
                    VoiceRoomMcInfoBean info = mcList.get(j);
                    if (uid.equals(info.getUserId())) {
                        VcFlyMicGiftBean giftBean = new VcFlyMicGiftBean();
                        giftBean.setMicCount(j);
                        giftBean.setGiftIconUrl(cacheBean.getIconUrl());
                        flyList.add(giftBean);
                    }
                }
            }
        }

        if (!ListUtils.isEmpty(flyList)) {
            flyGiftQueue.add(flyList);
        }
        // Only the head is shown, and only when idle. Otherwise the batch waits until the running
        // rotation ends.
        if (flyGiftQueue.size() > 0 && !comboActive) {
            showFlyMicGifts(flyGiftQueue.get(0));
        }
    }

    /**
     * Clears the busy flag, drops the batch that just finished (the head), then shows the new head
     * if one exists.
     */
    private void playNextFlyGift() {
        comboActive = false;
        if (!ListUtils.isEmpty(flyGiftQueue)) {
            flyGiftQueue.remove(0);
            if (!ListUtils.isEmpty(flyGiftQueue)) {
                showFlyMicGifts(flyGiftQueue.get(0));
            }
        }
    }

    /**
     * Set from the start of a batch until its rotation ends, so a second batch cannot start while
     * one is flying.
     */
    boolean comboActive;

    /**
     * 同时向多个麦位飞屏礼物
     */
    private void showFlyMicGifts(List<VcFlyMicGiftBean> flyList) {
        comboActive = true;
        for (VcFlyMicGiftBean bean : flyList) {
            int pos = bean.getMicCount();
            ImageView startView;
            if (pos == -1) {
                startView = voiFluMicIvHost;
            } else {
                startView = flyMicGiftImgs.get(pos);
            }
            ImageLoadHelper.loadNoCache(activity, bean.getGiftIconUrl(), voiFluMicIv);
            ImageLoadHelper.loadNoCache(activity, bean.getGiftIconUrl(), startView);
            flyGiftToMic(startView, pos);
            if (bean.getCount() > 1) {
                giftcount.setText("X" + bean.getCount());
                giftcount.setVisibility(View.VISIBLE);
            } else {
                giftcount.setText("");
                giftcount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On connect, hands the binder to MusicManager and syncs the music icon's rotation with the
     * current playing state. The binder cast holds only for a MusicService binder in this process.
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            MusicManager.getInstance().bindService(binder);

            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    }
}
