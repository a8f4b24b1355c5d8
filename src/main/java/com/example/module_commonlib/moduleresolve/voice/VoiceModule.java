/*
 * Exposes the app's voice operations as static methods that check VoiceEngineWrapper's enabled
 * flag and forward to it only while the flag is set. init sets up the manager with the application
 * context and then starts the engine. If set-up fails, it shows a dialog whose button retries
 * init. Disabled calls do nothing, and the getters fall back to fixed values: 30 for background
 * volume and false for the mute and joined state. Setting mute states first requests storage and
 * audio permissions on Android 6.0 (API 23) and above.
 */
package com.example.module_commonlib.moduleresolve.voice;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.Utils.ToastUtils;

public class VoiceModule {

    /**
     * Requested together before mute states are applied; the callback gets a single allowed result
     * for the whole set.
     */
    private static final String[] requiredPermissions = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,

    };

    //初始化
    public static void init() {
        // initEngine runs only when the manager set-up returns true; a false result goes to the
        // retry dialog instead.
        if (VoiceEngineWrapper.initManager(GApplication.appContext)) {
            initEngine();
        } else {//初始化Manager失败
            AlertDialog.Builder builder = new AlertDialog.Builder(GApplication.appContext);
            builder.setTitle("");
            builder.setMessage("YM SDK INIT FAILD");
            builder.setPositiveButton("sdk初始化失败，请重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Retrying calls init again from the top, so each further failure shows a new
                    // dialog until set-up succeeds.
                    init();
                }
            });
            AlertDialog dlg = builder.create();
            dlg.show();
        }
    }

    public static void uninit() {
        VoiceEngineWrapper.uninitManager();
    }

    public static void initEngine() {
        VoiceEngineWrapper.startEngine();
    }

    public static void joinChannel(String channelId, String userId, int role, boolean joinedSpeak) {
        // Skipped silently while the engine is not enabled, so a join made before the success
        // event arrives is dropped rather than queued.
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.joinChannel(channelId, userId, role, joinedSpeak);
        }
    }

    public static void setMuteWithPermission(Activity activity, boolean micMuted, boolean speakerMuted) {

        // Permissions are requested only on SDK 23 and above. SDK 22 and below set the mute states
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The mute states are applied inside the callback, so they take effect only after the
            // permission result and only if the engine is enabled at that moment.
            PermissionUtils.requestPermissions(activity, requiredPermissions, new PermissionAllowedCallback() {
                @Override
                public void onAllowed(boolean isAllowed) {
                    // The toast appears only when permission was not granted.
                    if (isAllowed) {
                        if (VoiceEngineWrapper.isEnabled()) {
                            VoiceEngineWrapper.setMuteStates(micMuted, speakerMuted);
                        }
                    } else {
                        ToastUtils.showShortToast("请前往设置界面开启相关权限");
                    }
                }
            });
        } else {
            if (VoiceEngineWrapper.isEnabled()) {
                VoiceEngineWrapper.setMuteStates(micMuted, speakerMuted);
            }
        }

    }

    public static void setVolume(int volume) {
        if (VoiceEngineWrapper.isEnabled()) {
            // Same clamp as in VoiceEngineWrapper; a negative volume such as -3 reaches the SDK as
            // 0.
            VoiceEngineWrapper.setVolume(volume <= 0 ? 0 : volume);
        }
    }

    public static void setBackgroundVolume(int volume) {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.setBackgroundVolume(volume <= 0 ? 0 : volume);
        }
    }

    public static int getBackgroundVolume() {
        if (VoiceEngineWrapper.isEnabled()) {
            return VoiceEngineWrapper.getBackgroundVolume();
        }
        // Returned whenever the engine is disabled, whatever volume the engine last held.
        return 30;
    }

    public static void setHeadsetMonitor(boolean onOff, boolean backOnOff) {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.setHeadsetMonitor(onOff, backOnOff);
        }
    }

    public static void resumeMusic() {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.resumeMusic();
        }
    }

    public static void pauseMusic() {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.pauseMusic();
        }
    }

    public static void stopMusic() {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.stopMusic();
        }
    }

    public static void playMusic(String path, boolean loop) {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.playMusic(path, loop);
        }
    }

    public static void pauseChannel() {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.pauseChannel();
        }
    }

    public static void resumeChannel() {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.resumeChannel();
        }
    }

    public static void setRoleAndMute(int setRoleOrMute, int role, boolean micOnOff) {
        if (VoiceEngineWrapper.isEnabled()) {
            // The mode value is passed through unchecked; the wrapper ignores any value other than
            // 1, 2 or 3.
            VoiceEngineWrapper.setRoleAndMute(setRoleOrMute, role, micOnOff);
        }
    }

    public static void setVoiceLevelCallbacks(int mic, int speaker) {
        if (VoiceEngineWrapper.isEnabled()) {
            VoiceEngineWrapper.setVoiceLevelCallbacks(mic, speaker);
        }
    }

    public static boolean isMicMuted() {
        if (VoiceEngineWrapper.isEnabled()) {
            return VoiceEngineWrapper.isMicMuted();
        }
        return false;
    }

    public static boolean isJoined() {
        if (VoiceEngineWrapper.isEnabled()) {
            // Both checks must pass: the enabled flag here, then the engine's own initialized and
            // joined state inside the wrapper.
            return VoiceEngineWrapper.isJoined();
        }
        return false;
    }


}
