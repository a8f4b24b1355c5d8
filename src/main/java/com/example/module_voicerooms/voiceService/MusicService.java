/*
 * Runs as a bound Android service that plays local audio files from a playlist through one
 * MediaPlayer. It tracks a prepare/play/pause/stop state and posts a refresh event on EventBus
 * after each change. Callers reach it through the inner MusicBinder, which also drives two RxJava
 * timers. One is a repeating countdown that requests a free-gift record each time it reaches zero
 * and posts the response. The other is a one-second interval that cycles an activity-gift
 * countdown and posts an event at zero. onCreate builds the binder and registers with EventBus,
 * and onDestroy unregisters, disposes both timers and releases the player.
 */
package com.example.module_voicerooms.voiceService;

import android.annotation.SuppressLint;
import android.app.Service;
import android.media.MediaPlayer;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.RxTransformers;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.FreeGiftResponse;
import com.example.module_commonlib.bean.response.MusicBean;
import com.example.module_commonlib.eventbusbean.VoiceServiceEvent;
import com.example.module_voicerooms.net.ApiSubscriber;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class MusicService extends Service {

    /**
     * Set by the binder methods; isPlaying and isPause read this field, not the MediaPlayer.
     */
    private MusicStateEnum musicStateEnum;
    private List<MusicBean> musicList;
    private MusicBinder binder;
    /**
     * 当前播放音乐类型musicType
     */
    private String musicType;
    /**
     * Stays -1 until preparePlayingList or preparePlayList sets a position.
     */
    private int musicIndex = -1;
    public static final String TAG = MusicService.class.getSimpleName();
    /**
     * Seconds left in the free-gift countdown, counting from the round's start value down to 0.
     */
    private long nowTimeCount;
    /**
     * Plays the background music. Created on the first play and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Background music volume, 0 to 100 as the room's volume bar gives it.
     */
    private int musicVolume = 30;

    public MusicService() {
    }

    /**
     * Starts the local file at path from the beginning. A finished song moves on to the next one.
     */
    private void startPlayer(String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // The listener is attached once, when the player is created, and moves to the
                // following song, wrapping to the start at the end of the list.
                mediaPlayer.setOnCompletionListener(mp -> binder.nextSong());
            }
            // Reset returns the reused player to its idle state, which setDataSource needs
            // whatever state the last song left it in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // Prepares synchronously, then sets the volume before start so the song begins at the
            // stored level.
            mediaPlayer.prepare();
            applyVolume();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            // Errors are logged and swallowed, so callers are not told the song failed to start.
            Log.e(TAG, "播放失败：" + path, e);
        }
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            // Maps 0–100 to the player's 0–1 scale on both channels, e.g. 30 becomes 0.3f.
            mediaPlayer.setVolume(musicVolume / 100f, musicVolume / 100f);
        }
    }

    /**
     * playMusic uses this to skip songs without a local file only while at least one file exists.
     * Without the check, a list with no downloaded songs would make nextSong and playMusic call
     * each other without end.
     */
    private boolean hasLocalSong() {
        if (musicList == null) return false;
        for (MusicBean bean : musicList) {
            if (StringUtils.isNotNullOrEmpty(bean.getMusicLocUrl())) return true;
        }
        return false;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        binder = new MusicBinder();
        // EventBus requires the registered object to have at least one @Subscribe method, which
        // onEvent provides.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        musicStateEnum = MusicStateEnum.prepare;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 发送背景音乐播放状态刷新的事件
     */
    public void updatePlayStaute() {
        // The "voice_background_music_refresh" tag is what listeners receive after every play,
        // pause, resume, stop or track change.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PubEventBusBean("voice_background_music_refresh"));
    }

    @Subscribe
    public void onEvent(String event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Disposing the timers stops their callbacks from firing and posting events after the
        // service is gone.
        if (disposable != null) disposable.dispose();
        if (intervalDisp != null) intervalDisp.dispose();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private Disposable disposable;
    private boolean isLoopStart = false;
    private Disposable intervalDisp; // 房间时间、活动礼物间隔倒计时
    private long currActGiftTime; // 当前活动礼物的倒计时时间
    private long giftActTime; // 当前活动礼物的倒计时周期

    public class MusicBinder extends Binder {
        public boolean isPlaying() {
            return musicStateEnum == MusicStateEnum.play;
        }

        public boolean isPause() {
            return musicStateEnum == MusicStateEnum.pause;
        }

        /**
         * 播放当前位置的音乐
         */
        public void play() {
            // Plays the item at the current musicIndex, so a list must have been prepared first.
            playMusic(musicList.get(getPlayingSongIndex()));
            updatePlayStaute();
        }

        /**
         * 恢复播放
         */
        public void resume() {
            // A stopped MediaPlayer must be prepared again before start, while a paused one can
            // start directly.
            boolean wasStopped = musicStateEnum == MusicStateEnum.stop;
            musicStateEnum = MusicStateEnum.play;
            if (mediaPlayer != null) {
                try {
                    if (wasStopped) mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    Log.e(TAG, "恢复播放失败", e);
                }
            }
            updatePlayStaute();
        }

        /**
         * 暂停播放
         */
        public void pause() {
            musicStateEnum = MusicStateEnum.pause;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
            updatePlayStaute();
        }

        /**
         * 停止播放
         */
        public void stop() {
            musicStateEnum = MusicStateEnum.stop;
            if (mediaPlayer != null) mediaPlayer.stop();
            updatePlayStaute();
        }

        /**
         * 加载音频
         *
         * @param index   歌单中的位置
         * @param list    需要播放的音频对象的列表
         * @param musicId 播放列表的类型
         */
        public void preparePlayingList(int index, List list, String musicId) {
            // All three fields are replaced before the empty check, so an empty or null list still
            // clears the previous one.
            musicIndex = index;
            musicList = list;
            musicType = musicId;
            if (musicList == null || musicList.size() == 0) {
                Logger.d((Object) "播放列表为空");
                return;
            }
            playMusic(musicList.get(musicIndex));
        }

        public MusicBean getNowPlayingSong() {
            return musicList.get(musicIndex);
        }


        public int getPlayingSongIndex() {
            return musicIndex;
        }

        /**
         * 返回播放列表的种类
         *
         * @return
         */
        public String getPlayingSongType() {
            return musicType;
        }

        public void playMusic(MusicBean musicBean) {
            Logger.d(TAG, "播放音乐：" + musicBean.getMusicLocUrl());
            if (StringUtils.isNotNullOrEmpty(musicBean.getMusicLocUrl())) {
                startPlayer(musicBean.getMusicLocUrl());
                musicStateEnum = MusicStateEnum.play;
                updatePlayStaute();
            } else {
                Logger.d((Object) "音乐未下载，请先下载音乐");
                // When the song has no local file, it moves on to the next song, but only if some
                // song in the list can play.
                if (hasLocalSong()) nextSong();
            }
        }

        public void nextSong() {
            if (musicList == null || musicList.size() == 0) {
                return;
            }
            // Wraps to the start, e.g. size 4 and index 3 give 0.
            musicIndex = (musicIndex + 1) % musicList.size();
            playMusic(musicList.get(musicIndex));
            Logger.d(TAG, "next song");
            updatePlayStaute();
        }

        public void preSong() {
            if (musicList == null || musicList.size() == 0) {
                return;
            }
            // Java's % keeps the sign, e.g. index 0 and size 4 give -1, which the next step turns
            // into 3.
            musicIndex = (musicIndex - 1) % musicList.size();
            if (musicIndex < 0) {
                musicIndex = musicIndex + musicList.size();
            }
            playMusic(musicList.get(musicIndex));
            Logger.d(TAG, "preSong");
            updatePlayStaute();
        }

        /**
         * Sets the list and position without playing and without changing musicType.
         */
        public void preparePlayList(int index, List list) {
            musicIndex = index;
            musicList = list;
        }

        public void seekVolumeTo(int volume) {
            // Negative values are stored as 0 and applied at once to a player that already exists.
            musicVolume = volume <= 0 ? 0 : volume;
            applyVolume();
        }

        public int getMusicVolume() {
           return musicVolume;
        }


        public void startLoopCountDownRequset(
                final int loopFirstSecond, final int actId, final String actName, long giftId, String giftName, int giftCount, final int delaySeconds) {
            // 通过一个字段控制是否已开启。可以开启成功再将状态改为已开启。
            if (!isLoopStart) {
                // The flag makes a second call a no-op while a countdown is running.
                isLoopStart = true;
                // Emits 0 through loopFirstSecond, the first at once and then one per second. For
                // loopFirstSecond 5 that is six ticks, so nowTimeCount goes 5, 4, 3, 2, 1, 0, and
                // the round completes after five seconds.
                disposable = Flowable.intervalRange(0, loopFirstSecond + 1, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .take((long) (loopFirstSecond + 1))
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                nowTimeCount = loopFirstSecond - aLong;
                            }
                        })
                        .doOnComplete(() -> {
                            Log.d(TAG, "倒计时完毕");
                            // Clearing the flag first is what lets the recursive call below start
                            // the next round instead of being ignored.
                            isLoopStart = false; //状态恢复
                            //倒计时结束后，再次开启倒计时，同时开启请求。
                            startLoopCountDownRequset(delaySeconds, actId, actName, giftId, giftName, giftCount, delaySeconds);
                            requestData(actId, actName ,giftId ,giftName ,giftCount);
                        })
                        .subscribe();
            }
        }

        /**
         * 返回当前倒计时的值
         *
         * @return
         */
        public long nowCountDownTime() {
            return nowTimeCount;
        }

        /**
         * 停止倒计时请求
         */
        public void stopLoopCountDownRequset() {
            if (disposable != null) {
                disposable.dispose();
                // The flag is cleared only when a countdown was started, since the disposable is
                // set at that point.
                isLoopStart = false;
            }
        }

        /**
         * 间隔 1s 触发
         */
        @SuppressLint("CheckResult")
        public void intervalRoomTime() {
            // Disposing the previous subscription keeps only one interval running when this is
            // called again.
            if (intervalDisp != null) {
                intervalDisp.dispose();
            }
            // The first tick comes after one second, with mTick counting 0, 1, 2 and upward.
            intervalDisp = Flowable.interval(1l, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {

                        @Override
                        public void accept(Long mTick) throws Exception {
                            // 过滤 giftActTime 小于等于 0 的情况
                            if (giftActTime <= 0) {
                                return;
                            }
                            // 此处 mTick ， 跟 倒计时请求不一样，是从0递增的。
                            currActGiftTime = (giftActTime - 1) - (mTick % giftActTime);
                            if (currActGiftTime == 0) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new VoiceServiceEvent("voi_getActGift"));
                            }
                        }
                    });

        }

        /**
         * 返回当前 活动礼物 时间
         *
         * @return
         */
        public long currActGiftTime() {
            return currActGiftTime;
        }

        /**
         * 停止倒计时请求
         */
        public void stopIntervalRoomTime() {
            if (intervalDisp != null) {
                intervalDisp.dispose();
            }
        }


        /**
         * The period is read on every tick, so a new value applies from the next tick, while the
         * phase still comes from the tick count since the interval started.
         */
        public void setActGiftTime(long fetchTime) {
            giftActTime = fetchTime;
        }

        /**
         * 请求数据
         * @param actId
         * @param actName
         * @param giftName
         * @param giftCount
         */
        private void requestData(int actId, String actName, long giftId, String giftName , int giftCount) {

            ApiSubscriber<FreeGiftResponse> subscriber = new ApiSubscriber<FreeGiftResponse>() {

                @Override
                public void onNext(FreeGiftResponse result) {
                    Logger.d((Object) ("倒计时 数据：" + result.getBalanceCount()));
                    org.greenrobot.eventbus.EventBus.getDefault().post(result);
                }
            };


            // The map sends actId as roomId and actName as roomName, plus fixed channel and
            // giftProperty values.
            Map<String ,Object > map = new HashMap<>();
            map.put("roomId" , actId);
            map.put("roomName" , actName);
            map.put("giftId" , giftId);
            map.put("giftName" , giftName);
            map.put("giftCount" , giftCount);
            map.put("channel" , 2 );
            map.put("giftProperty" , 1 );
            // The response is posted on the main thread. The local disposable is not stored, so
            // stopLoopCountDownRequset does not cancel a request already in flight.
            Disposable disposable = GApplication.getAppComponent().component.getFreeGiftRecord(map)
                    .compose(RxTransformers.<FreeGiftResponse>applyScheduler(io.reactivex.schedulers.Schedulers.io()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(subscriber);

        }

    }

    /**
     * prepare is set in onCreate, and the binder moves the state between play, pause and stop.
     */
    public enum MusicStateEnum {
        prepare, play, pause, stop
    }

}
