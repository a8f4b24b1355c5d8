package com.example.module_voicerooms.voiceactivity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.bb;
import com.example.module_commonlib.Utils.CountdownTimer;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.MicCountDownTimeBean;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.di.network.DownloadManager;
import com.example.module_commonlib.di.network.progress.ProgressObserver;
import com.example.module_loglib.AppLogger;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.OnMicIndexAdapter;
import com.example.module_voicerooms.voicefragment.voiceGiftFragment.NewGiftFragmentDialog;
import com.example.module_voicerooms.widget.dialog.VoiceRankingDialog;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilderTx;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.CustomListener;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectChangeListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerViewTx;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tendcloud.dot.DotOnclickListener;
import io.reactivex.j_2;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {


    public String roomId;
    public String roomName2;
    public int
            currentMicIndex;
    boolean
            giftReceived;
    @BindView(R2.id.imv_bg_music)
    ImageView imvBgMusic;
    private OnMicIndexAdapter micIndexAdapter;
    private Animation bgMusicAnimation;
    private NewGiftFragmentDialog giftDialog;
    private boolean isShowMcTxt = false;
    private String lastAnnounce;
    private VoiceRankingDialog rankingDialog;
    private List<VoiceRoomMcInfoBean> mcList;
    private List<VoiceRoomMcInfoBean> mcListBackup;
    private VcGiftInfoBean.GiftListBean.ListBean currentGiftBean;
    private Long[] giftCountArray;
    private io.reactivex.b.c disposable;
    private CountdownTimer clickHelper;
    private Integer countDownType;
    private String cacheDir;
    private com.app.hubert.guide.core.b_2 guideController;
    private int guideIndex;
    private int countdownSeconds;
    private boolean countDownFlag;
    private long lastGiftTime;

    //开始倒计时
    private void startCountDown(long countdownTime, long giftTime) {
        // Cleared at the start of every round and set again only by getActGiftEvent.
        giftReceived = false;
        disposable = j_2.a(0, countdownTime, 0, 1, TimeUnit.SECONDS)
                .a(io.reactivex.a.b.a_2.a())
                .g(countdownTime + 1)
                .g(aLong -> {
                    // With countdownTime 10, a value of 3 gives lastGiftTime 7, and the dialog is
                    // shown 6.
                    lastGiftTime = countdownTime - aLong;
                    if (giftDialog != null) {
                        giftDialog.setCountDownTime(lastGiftTime - 1);
                    }
                }).d(() -> {
                    // A null type leaves the end of the countdown with no action. Type 1 stops the
                    // countdown. Type 2 claims the gift and keeps going while a gift is still
                    // pending.
                    if (countDownType != null) {
                        if (countDownType == 2) {
                            //超时领取
                            boolean isGiftPending = isGiftPending(currentGiftBean);
                            if (isGiftPending) {
                                receiveGift();
                                //可领取礼物,开始下轮倒计时
                                startCountDown(giftTime, giftTime);
                            } else {
                                //不可领取,停止倒计时
                                disposable.dispose();
                            }
                        } else if (countDownType == 1) {
                            disposable.dispose();
                        }
                    }
                }).M();
    }

    //领取礼物
    private void receiveGift() {
        if (currentGiftBean != null) {
            AppLogger.log("VOI_ROOM", "\u9886\u53d6\u793c\u7269");
            boolean isGiftPending = isGiftPending(currentGiftBean);

            if (isGiftPending) { //可领取
                Map<String, Object> map = new HashMap<>();
                map.put("roomId", roomId);
                map.put("roomName", roomName2);
                map.put("giftId", currentGiftBean.getGiftId());
                map.put("giftName", currentGiftBean.getGiftName());
                // The request claims the whole remaining balance of this gift at once.
                map.put("giftCount", currentGiftBean.getBalanceCount());
                map.put("channel", 2);
                map.put("giftProperty", currentGiftBean.getGiftProperty());
                ((VoiceRoomPresenter) presenter).receiveActGift(map);
            }
        }
    }

    @Subscribe
    public void getActGiftEvent(PubEventBusBean eventBusBean) {
        if (eventBusBean != null && (eventBusBean.getParamStr().equals("getActGift"))) {
            giftReceived = true;
            // The flag is cleared before receiveGift runs its own isGiftPending check, so that
            // check sees the cleared flag.
            currentGiftBean.setCanReceive(false);
            receiveGift();
        }
    }

    //下载礼物动画
    private void downloadGiftAnimations(VcGiftPackInfoBean giftPackInfoBean) {
        VcGiftInfoBean.GiftListBean allGifts = giftPackInfoBean.getAllGifts();
        List<VcGiftInfoBean.GiftListBean.ListBean> dataList = new ArrayList<>();
        // With no gift list, nothing is downloaded.
        if (allGifts != null) {
            List<VcGiftInfoBean.GiftListBean.ListBean> giftBeanList = allGifts.getList();
            for (VcGiftInfoBean.GiftListBean.ListBean bean : giftBeanList) {
                dataList.add(bean);
            }
        }
        for (VcGiftInfoBean.GiftListBean.ListBean bean : dataList) {
            String animeEffectUrl = bean.getAnimeEffectUrl();
            if (!bb.a((CharSequence) animeEffectUrl)) {
                // With effId 12 and md5 "ab" the file is "12_ab.zip". Because the md5 is in the
                // name, each asset version gets its own file name.
                downloadSvga(animeEffectUrl, bean.getEffId() + "_" + bean.getMd5() + ".zip");
            }
        }
    }

    //下载Svga动画
    private void downloadSvga(String url, String name) {
        // With cacheDir "/c" and name "12_ab.zip", the target is
        // "/c/com.example.voiceroom/svga/12_ab.zip".
        String cacheDiir = cacheDir + File.separatorChar + "com.example.voiceroom" + "/svga/";
        if (!com.blankj.utilcode.util.z.b(cacheDiir + name)) {
            DownloadManager.downloadTo(url, cacheDiir, name)
                    .subscribeOn(io.reactivex.i.b_2.b())
                    .observeOn(io.reactivex.a.b.a_2.a())
                    .subscribe(new ProgressObserver() {
                        @Override
                        public void onSuccess(String data) {
                        }

                        @Override
                        public void onProgress(Integer progress) {
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            // A failed download is only logged and is not retried here.
                            Log.e("retrofit", "onError=======>" + error.getMessage());
                        }
                    });
        }
    }


    //===========================================倒计时================================================================

    private void showCountDownPicker() {
        OptionsPickerViewTx countdownPicker = createCountDownPicker();
        ImageView imgClose = (ImageView) countdownPicker.findViewById(R.id.voi_countdowm_close_iv);
        imgClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countdownPicker.dismiss();
            }
        }));
        LinearLayout lineaEmptyTime = (LinearLayout) countdownPicker.findViewById(R.id.voi_countdowm_emptytime_ll);
        lineaEmptyTime.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending 0 clears the countdown on the current mic.
                updateMicCountDown(0);
                countdownPicker.dismiss();
            }
        }));
        LinearLayout lineaSure = (LinearLayout) countdownPicker.findViewById(R.id.voi_countdowm_sure);
        lineaSure.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current selection to the select listener in createCountDownPicker,
                // which sends it through updateMicCountDown.
                countdownPicker.returnData();
                countdownPicker.dismiss();
            }
        }));
    }


    private OptionsPickerViewTx createCountDownPicker() {
        final List<String> labelList = Arrays.asList(getResources().getStringArray(R.array.voimic_count_timer_str));
        // The two arrays must line up by index: the label at n is sent as the value at n. Each
        // value must parse as an integer, or Integer.valueOf throws NumberFormatException.
        final List<String> valueList = Arrays.asList(getResources().getStringArray(R.array.voimic_count_timer_intger));
        OptionsPickerViewTx timerPickerView = new OptionsPickerBuilderTx(activity, new OnOptionsSelectListenerTx() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Integer interger = Integer.valueOf(valueList.get(options1));
                updateMicCountDown(interger);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListenerTx() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setLayoutRes(com.example.module_commonlib.R.layout.dialog_count_down_lay, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setTextColorCenter(ContextCompat.getColor(activity, com.example.module_commonlib.R.color.color_282828))
                .setTextColorOut(ContextCompat.getColor(activity, com.example.module_commonlib.R.color.color_E5E5E5))
                .build();
        timerPickerView.setPicker(labelList);
        // The picker is already showing when it is returned, so the caller wires its buttons onto
        // a visible dialog.
        timerPickerView.show();
        return timerPickerView;
    }

    private void updateMicCountDown(long l) {
        Map<String, Object> map = new HashMap<>();
        // The countdown goes to whichever mic currentMicIndex holds when the user confirms.
        map.put("micId", currentMicIndex);
        map.put("roomId", roomId);
        map.put("time", l);
        ((VoiceRoomPresenter) presenter).setMicCountDown(map);
    }

    private void applyMicCountDown(MicCountDownTimeBean bean) {
        if (!ListUtils.isEmpty(bean.getMicList())) {
            List<Integer> micList = bean.getMicList();
            for (int i = 0; i < micList.size(); i++) {
                int countTimer = micList.get(i);
                // Server index i lands in slot i, so the server list's first entry fills slot 0,
                // which updateMicCountTimes never shows. Slots past the list's end keep their old
                // values.
                giftCountArray[i] = (long) countTimer;
            }
            // Refresh now rather than waiting up to one tick for the new values to appear.
            updateMicCountTimes();
        }
    }

    //开始自动倒计时
    private void startMicTimer() {
        // Cancel the old timer first, or two tickers would each decrement giftCountArray and the
        // mic countdowns would run twice as fast.
        if (clickHelper != null) clickHelper.cancel();
        clickHelper = new CountdownTimer();
        clickHelper.scheduleRepeating(1000, createTimerListener());
    }

    private CountdownTimer.TickListener createTimerListener() {
        return new CountdownTimer.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                updateMicCountTimes();
            }
        };
    }

    //更新麦位倒计时
    private void updateMicCountTimes() {
        if (!ListUtils.isEmpty(mcList)) {
            // Slot 0 of giftCountArray is never shown: slot i drives mcList item i - 1. For
            // example, {x, 30, 0, -1} shows 30, 0 and -1 on items 0 to 2, then leaves {x, 29, 0,
            // -1}.
            for (int i = 1; i < giftCountArray.length; i++) {
                mcList.get(i - 1).setMicCountTimes(giftCountArray[i]);
                // Negative values are still stored on the item, but only values of zero or more
                // redraw the row.
                if (giftCountArray[i] >= 0 && micIndexAdapter != null) {
                    micIndexAdapter.notifyItemChanged(i - 1);
                }
                // Each tick takes one off a positive count, so counts stop at 0 and are never
                // pushed below zero by ticking.
                if (giftCountArray[i] > 0L) {
                    giftCountArray[i]--;
                }
            }

        }
    }

    //音乐播放连接类
    private class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            MusicManager.getInstance().bindService(binder);
            // Match the music icon to the playback state as soon as the service binds.
            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    public interface ResultCallback<T> {
        void onResult(T data);
    }
}
