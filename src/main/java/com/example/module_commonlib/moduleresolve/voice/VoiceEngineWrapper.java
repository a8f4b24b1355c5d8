/*
 * Forwards voice calls to the static voice SDK facade and keeps one static enabled flag that
 * VoiceModule checks before calling in. The manager must be set up with initManager before
 * startEngine starts the engine and registers a YouMeCallback. That callback, not this class,
 * switches the flag as engine events arrive. Most methods pass their arguments straight through; a
 * few clamp negative volumes to zero or bundle several SDK calls.
 */
package com.example.module_commonlib.moduleresolve.voice;

import android.content.Context;

import com.example.module_commonlib.di.config.ApiConfig;
import com.youme.voiceengine.api;
import com.youme.voiceengine.mgr.YouMeManager;

public class VoiceEngineWrapper {
    /**
     * Starts false and is assigned only in setEnabled, which YouMeCallback calls on engine events;
     * until the flag turns on, the gated VoiceModule methods do nothing.
     */
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        VoiceEngineWrapper.enabled = enabled;
    }

    public static boolean initManager(Context context) {
        return YouMeManager.Init(context);
    }

    public static void uninitManager() {
        YouMeManager.Uninit();
    }

    public static void startEngine() {
        api.init(ApiConfig.YOUME_APP_KEY, ApiConfig.ENCRYPTED_CONFIG, 10002, "");
        // SetCallback hands engine events to YouMeCallback, which turns the enabled flag on or off
        // for certain event types.
        api.SetCallback(new YouMeCallback());
        api.setUseMobileNetworkEnabled(true);
    }

    public static void joinChannel(String channelId, String userId, int role, boolean joinedSpeak) {
        api.joinChannelSingleMode(channelId, userId, role, joinedSpeak);
    }

    public static void setMuteStates(boolean micMuted, boolean speakerMuted) {
        api.setMicrophoneMute(micMuted);
        api.setSpeakerMute(speakerMuted);
        // Besides applying the two mute states, this sets output volume to 70 and the headset
        // monitor to (false, true) on every call, replacing whatever an earlier setVolume or
        // setHeadsetMonitor set.
        api.setVolume(70);

        api.setHeadsetMonitorOn(false, true);
    }

    public static void setVolume(int volume) {
        // Negative volumes are clamped to 0, so -5 becomes 0; no upper bound is applied here.
        api.setVolume(volume <= 0 ? 0 : volume);
    }

    public static void setBackgroundVolume(int volume) {
        api.setBackgroundMusicVolume(volume <= 0 ? 0 : volume);
    }

    public static int getBackgroundVolume() {
        return api.getBackgroundMusicVolume();
    }

    public static void setHeadsetMonitor(boolean onOff, boolean backOnOff) {
        api.setHeadsetMonitorOn(onOff, backOnOff);
    }

    public static void resumeMusic() {
        api.resumeBackgroundMusic();
    }

    public static void pauseMusic() {
        api.pauseBackgroundMusic();
    }

    public static void stopMusic() {
        api.stopBackgroundMusic();
    }

    public static void playMusic(String path, boolean loop) {
        api.playBackgroundMusic(path, loop);
    }

    public static void pauseChannel() {
        api.pauseChannel();
    }

    public static void resumeChannel() {
        api.resumeChannel();
    }

    // 1: set role only, 2: set mic mute only, 3: both
    public static void setRoleAndMute(int setRoleOrMute, int role, boolean micOnOff) {
        // Any mode value other than 1, 2 or 3 makes no SDK call at all.
        if (setRoleOrMute == 1) {
            api.setUserRole(role);
        } else if (setRoleOrMute == 2) {
            api.setMicrophoneMute(micOnOff);
        } else if (setRoleOrMute == 3) {
            api.setUserRole(role);
            api.setMicrophoneMute(micOnOff);
        }
    }

    public static void setVoiceLevelCallbacks(int mic, int speaker) {
        api.setMicLevelCallback(mic);
        api.setFarendVoiceLevelCallback(speaker);
    }

    public static boolean isMicMuted() {
        return api.getMicrophoneMute();
    }

    public static boolean isJoined() {
        // Reports false unless the engine is initialized and in a channel; any Exception from
        // these SDK calls is printed and also yields false, so it does not reach the caller.
        boolean hasJoined = false;
        try {
            boolean inited = api.isInited();
            if (inited) {
                hasJoined = api.isJoined();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasJoined;
    }

    public static void leaveAllChannels() {
        api.leaveChannelAll();
    }
}
