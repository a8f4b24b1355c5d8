/*
 * Singleton, created lazily, that plays one voice clip at a time through a single MediaPlayer and
 * records which item is playing by a key the caller supplies. startPlayAudio calls
 * VoiceModule.pauseChannel, releases any previous player, prepares a new one and starts it from
 * the prepared callback. Completion, error and IOException all go to playEndOrFail, which releases
 * the player and clears the state. Completion and error also post an "audio_pause_refresh" event
 * on the default EventBus. isIndexNowPlaying compares a key with the stored one, and
 * gameListPosIndex builds such keys.
 */
package com.example.module_commonlib.manager;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc    语音播放工具类
 */
public class AudioPlayManager {
    public static final String TAG = AudioPlayManager.class.getSimpleName();

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AudioPlayManager instance;
    private MediaPlayer mediaPlayer;
    private boolean isPlaying;
    private AnimationDrawable animationDrawable;
    /**
     * The empty string means nothing is playing; startPlayAudio stores fileName here as the key.
     */
    private String nowPlayingIndex = "";    //当前正在播放的语音
    public AudioPlayListener audioPlayListener;

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    public void startPlayAudio(String fileName, String amrPath) {
        try {
            // VoiceModule.pauseChannel runs before any state changes, even when the path later
            // turns out to be empty.
            VoiceModule.pauseChannel();
            nowPlayingIndex = fileName;
            isPlaying = true;
            // Releasing the previous player stops a clip still in progress without going through
            // playEndOrFail, so no refresh event is posted for it.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // With a null or empty path, the new player is released and the state reset, and no
            // event is posted.
            if (StringUtils.isNotNullOrEmpty(amrPath)) {
                mediaPlayer.setDataSource(amrPath);
            } else {
                mediaPlayer.release();
                mediaPlayer = null;
                isPlaying = false;
                nowPlayingIndex = "";
                return;
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playEndOrFail(true);
                    EventBus.getDefault().post(new PubEventBusBean("audio_pause_refresh"));
                }
            });
            mediaPlayer.setOnErrorListener(
                    new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            playEndOrFail(false);
                            EventBus.getDefault().post(new PubEventBusBean("audio_pause_refresh"));
                            // 返回true表示错误已处理，不会再回调onCompletion
                            return true;
                        }
                    }
            );
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            // Playback starts from the prepared callback rather than directly after prepare().
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepare blocks the calling thread until the source is ready; only IOException is
            // caught, and other exceptions from setDataSource or prepare reach the caller.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            playEndOrFail(false);
        }
    }

    /**
     * 播放完成或者失败
     */
    public void playEndOrFail(boolean success) {
        // Calling this with no player only resets the flag and the key.
        isPlaying = false;
        if (success) {
            Logger.d(TAG, "播放完成");
        } else {
            Logger.d(TAG, "播放失败");
        }
        if (mediaPlayer != null) {
            // Listeners are detached before stop, reset and release, so tearing down the player
            // cannot trigger these callbacks again.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        nowPlayingIndex = "";
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    //判断当前是否正在播放
    public static boolean isIndexNowPlaying(Activity activity, String nowPlayingIndex) {
        // The activity argument is not read; a null key returns false as long as the stored key is
        // not null.
        return AudioPlayManager.getInstance().getNowPlayingIndex().equals(nowPlayingIndex);
    }

    //获取当前播放语音的标识
    public String getNowPlayingIndex() {
        return nowPlayingIndex;
    }


    public void setNowPlayingIndex(String nowPlayingIndex) {
        this.nowPlayingIndex = nowPlayingIndex;
    }

    //gamePosition是整个页面的位置，audioPosition是item里面语音的位置
    public static String gameListPosIndex(String gamePosition, int audioPosition) {
        // There is no separator between the parts: gamePosition "3" with audioPosition 12 gives
        // "pos_312".
        return "pos_" + gamePosition + audioPosition;
    }

    public void setAudioPlayListener(AudioPlayListener audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }

    /**
     * setAudioPlayListener stores the implementation in the public audioPlayListener field.
     */
    public interface AudioPlayListener {
        void onAudioPlayCompletion();

        void onAudioPlayError();
    }
}
