/*
 * Keeps one shared recorder and one shared player; a new recording or playback first ends any
 * running one. startRecord begins writing a timestamp-named file. The recording then ends with
 * stopRecord, which reports the length, or with stopRecordOut, which reports nothing and deletes
 * the file. Each callback is cleared before it is posted to the main thread, so it fires at most
 * once per recording or playback.
 */
package com.tencent.qcloud.uikit.common.component.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.io.File;

/**
 * Records voice to a file (AAC in MPEG-4 under the app's files, "record" folder) and plays voice
 * files or URLs, one at a time each. Callbacks come on the main thread.
 */
public class UIKitAudioArmMachine {

    /**
     * Told the length of a finished recording, in milliseconds.
     */
    public interface AudioRecordCallback {
        void recordComplete(long duration);
    }

    /**
     * Told when playback ends (finished, failed or stopped).
     */
    public interface AudioPlayCallback {
        void playComplete();
    }

    private static final UIKitAudioArmMachine instance = new UIKitAudioArmMachine();

    /**
     * Both recording and playback callbacks are posted here, so they run on the main thread
     * whatever thread stopped the work.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private AudioRecordCallback mRecordCallback;
    private AudioPlayCallback mPlayCallback;
    private String mRecordAudioPath;
    private long mRecordStartTime;
    /**
     * Milliseconds measured between start and stop, not read from the file. It is reset to 0 by
     * startRecord and stopRecordOut.
     */
    private int mDuration;
    /**
     * Set when preparation begins, not when sound starts. It is cleared by every stop, failure or
     * completion.
     */
    private boolean mPlaying;

    public static UIKitAudioArmMachine getInstance() {
        return instance;
    }

    public void startRecord(AudioRecordCallback callback) {
        // Starting a recording ends playback, which posts playComplete to a pending play callback.
        // Any earlier recorder is released without telling its callback.
        stopPlayRecord();
        releaseRecorder();
        mRecordCallback = callback;
        mDuration = 0;
        try {
            File dir = new File(TUIKit.getAppContext().getFilesDir(), "record");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Each recording gets a new file named by the current time in milliseconds; the path
            // stays readable through getRecordAudioPath.
            mRecordAudioPath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordAudioPath);
            // MediaRecorder needs source, format, encoder and output file set before prepare, and
            // prepare before start.
            mRecorder.prepare();
            mRecorder.start();
            // The clock starts only after start returns, so setup time is not counted in the
            // duration.
            mRecordStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            // Any setup failure releases the recorder and reports a duration of 0 instead of
            // throwing to the caller.
            LogUtil.e("UIKitAudioArmMachine", "startRecord failed: " + e);
            releaseRecorder();
            notifyRecordComplete(0);
        }
    }

    /**
     * Stops the recording and tells the callback given here (or, when null, the one given to
     * startRecord) its length.
     */
    public void stopRecord(AudioRecordCallback callback) {
        if (callback != null) {
            mRecordCallback = callback;
        }
        // With no running recording nothing is reported; a callback passed here stays stored until
        // the next startRecord replaces it.
        if (mRecorder == null) {
            return;
        }
        // Wall-clock length, e.g. a stop 2500 ms after start gives 2500, which is stored and
        // reported.
        mDuration = (int) (System.currentTimeMillis() - mRecordStartTime);
        releaseRecorder();
        notifyRecordComplete(mDuration);
    }

    /**
     * Stops the recording without telling anyone and drops the file.
     */
    public void stopRecordOut() {
        // Cleared first so that nothing is reported for the dropped recording.
        mRecordCallback = null;
        boolean recording = mRecorder != null;
        releaseRecorder();
        // The file is deleted only if a recording was running, so an already finished recording at
        // the stored path is kept.
        if (recording && mRecordAudioPath != null) {
            new File(mRecordAudioPath).delete();
        }
        mDuration = 0;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            try {
                // stop throws when no audio was captured; release must still run to free the
                // recorder.
                mRecorder.stop();
            } catch (Exception ignored) {
                // nothing recorded yet
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void notifyRecordComplete(final long duration) {
        // Taken and cleared before posting so a second notify cannot reach the same callback.
        final AudioRecordCallback callback = mRecordCallback;
        mRecordCallback = null;
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.recordComplete(duration);
                }
            });
        }
    }

    /** Length of the last recording in milliseconds. */
    public int getDuration() {
        return mDuration;
    }

    public String getRecordAudioPath() {
        return mRecordAudioPath;
    }

    public void setRecordAudioPath(String recordAudioPath) {
        mRecordAudioPath = recordAudioPath;
    }

    /**
     * Plays a file path or URL; a playback already running is stopped first.
     */
    public void playRecord(String path, AudioPlayCallback callback) {
        // Any earlier playback is released and its callback told it ended before the new callback
        // is stored.
        stopPlayRecord();
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Natural end releases the player and posts playComplete.
                    stopPlayRecord();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stopPlayRecord();
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once asynchronous preparation finishes, which lets URLs
                    // load without blocking the caller.
                    mp.start();
                }
            });
            // Reported as playing from this point, before any sound is heard.
            mPlaying = true;
            mPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("UIKitAudioArmMachine", "playRecord failed: " + e);
            // A bad path or setup error goes through the normal stop, so the callback still gets
            // playComplete.
            stopPlayRecord();
        }
    }

    public void stopPlayRecord() {
        if (mPlayer != null) {
            try {
                // stop throws if playback never started; the player is released either way.
                mPlayer.stop();
            } catch (Exception ignored) {
                // not started
            }
            mPlayer.release();
            mPlayer = null;
        }
        // Runs even when no player existed, so a pending play callback is always told.
        mPlaying = false;
        final AudioPlayCallback callback = mPlayCallback;
        mPlayCallback = null;
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.playComplete();
                }
            });
        }
    }

    public boolean isPlayingRecord() {
        return mPlaying;
    }
}
