// Stand-in for the YouMe voice engine (com.youme.voiceengine.api): no audio is captured or played.
// It keeps the engine's state (inited, joined channel, mic/speaker mute, volumes, background music)
// and answers init, join, leave, pause and resume through the callback's onEvent, posted to the main
// thread as the engine's own thread would deliver them later.
package com.youme.voiceengine;

import android.os.Handler;
import android.os.Looper;

public class api {

    // Event codes as the callback handles them.
    private static final int EVENT_INIT_OK = 0;
    private static final int EVENT_JOIN_OK = 2;
    private static final int EVENT_LEAVED_ALL = 5;
    private static final int EVENT_PAUSED = 6;
    private static final int EVENT_RESUMED = 7;

    private static YouMeCallBackInterface callback;
    private static boolean inited;
    private static String channel;
    private static int role;
    private static boolean micMute;
    private static boolean speakerMute;
    private static int volume = 100;
    private static int backgroundMusicVolume = 100;
    private static String backgroundMusicPath;
    private static boolean backgroundMusicPlaying;

    private static void event(final int type, final String channelName, final Object param) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onEvent(type, 0, channelName, param);
                }
            }
        });
    }

    public static void SetCallback(YouMeCallBackInterface cb) {
        callback = cb;
    }

    public static int init(String appKey, String appSecret, int serverRegion, String extServerRegion) {
        inited = true;
        event(EVENT_INIT_OK, "", null);
        return 0;
    }

    public static boolean isInited() {
        return inited;
    }

    public static void setUseMobileNetworkEnabled(boolean enabled) {
    }

    public static int joinChannelSingleMode(String channelId, String userId, int userRole, boolean autoRecv) {
        channel = channelId;
        role = userRole;
        event(EVENT_JOIN_OK, channelId, userId);
        return 0;
    }

    public static boolean isJoined() {
        return channel != null;
    }

    public static int leaveChannelAll() {
        channel = null;
        backgroundMusicPlaying = false;
        event(EVENT_LEAVED_ALL, "", null);
        return 0;
    }

    public static int pauseChannel() {
        event(EVENT_PAUSED, channel == null ? "" : channel, null);
        return 0;
    }

    public static int resumeChannel() {
        event(EVENT_RESUMED, channel == null ? "" : channel, null);
        return 0;
    }

    public static int setUserRole(int userRole) {
        role = userRole;
        return 0;
    }

    public static void setMicrophoneMute(boolean mute) {
        micMute = mute;
    }

    public static boolean getMicrophoneMute() {
        return micMute;
    }

    public static void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }

    public static void setVolume(int vol) {
        volume = vol;
    }

    public static int setHeadsetMonitorOn(boolean micEnabled, boolean bgmEnabled) {
        return 0;
    }

    public static int setMicLevelCallback(int maxLevel) {
        return 0;
    }

    public static int setFarendVoiceLevelCallback(int maxLevel) {
        return 0;
    }

    public static int playBackgroundMusic(String path, boolean repeat) {
        backgroundMusicPath = path;
        backgroundMusicPlaying = true;
        return 0;
    }

    public static int pauseBackgroundMusic() {
        backgroundMusicPlaying = false;
        return 0;
    }

    public static int resumeBackgroundMusic() {
        backgroundMusicPlaying = backgroundMusicPath != null;
        return 0;
    }

    public static int stopBackgroundMusic() {
        backgroundMusicPath = null;
        backgroundMusicPlaying = false;
        return 0;
    }

    public static void setBackgroundMusicVolume(int vol) {
        backgroundMusicVolume = vol;
    }

    public static int getBackgroundMusicVolume() {
        return backgroundMusicVolume;
    }
}
