/*
 * Receives voice engine events, reposts each one on the default EventBus as a CoEvent tagged
 * "youmical", and then logs most event types by number. Only four types change state: 0 and 11 set
 * VoiceEngineWrapper's enabled flag to true, and 1 and 10 set it to false. That flag gates most
 * VoiceModule calls. The other three callbacks have empty bodies, so their notifications are
 * dropped.
 */
package com.example.module_commonlib.moduleresolve.voice;

import android.os.Message;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.YouMeCallBackInterface;

import org.greenrobot.eventbus.EventBus;

public class YouMeCallback implements YouMeCallBackInterface {

    @Override
    public void onEvent(int iEventType, int iErrorCode, String strChannelName, Object param) {
        // The post comes before the type filter, so subscribers get every event, type 66 included,
        // with the raw code, channel name and param passed as received.
        EventBus.getDefault().post(new CoEvent("youmical", iEventType, iErrorCode, strChannelName, param));
        Message message = new Message();
        // Type 66 skips all logging and flag changes, although it was still posted above.
        if (iEventType != 66) {
            switch (iEventType) {
                case 0:
                    Log.d("YOUME", "Talk 初始化成功");
                    // Type 0 turns the flag on, and from this point the gated VoiceModule methods
                    // reach the engine.
                    VoiceEngineWrapper.setEnabled(true);
                    break;
                case 1:
                    Log.d("YOUME", "Talk 初始化失败");
                    VoiceEngineWrapper.setEnabled(false);
                    break;
                case 2:
                    // For this event param is taken as the user id and joined into the message in
                    // its string form.
                    Log.d("YOUME", "Talk 进入频道成功，频道：" + strChannelName + " 用户id:" + param);
                    break;
                case 3:
                    Log.d("YOUME", "Talk 进入频道:" + strChannelName + "失败,code:" + iErrorCode);
                    break;
                case 4:
                    // Channel-leave events go through the Logger library instead of android Log,
                    // so they do not appear under the YOUME tag.
                    Logger.d((Object)("Talk 离开单个频道:" + strChannelName));
                    break;
                case 5:
                    Logger.d((Object)"Talk 离开所有频道，这个回调channel参数为空字符串");
                    break;
                case 6:
                    Log.d("YOUME", "Talk 暂停");
                    break;
                case 7:
                    Log.d("YOUME", "Talk 恢复");
                    break;
                // Types 8 and 9 are accepted with no action.
                case 8:
                    break;
                case 9:
                    break;
                case 10:
                    Log.d("YOUME", "Talk 重连");
                    // Type 10 turns the flag off, and its log text marks it as a reconnect, so
                    // gated calls are dropped until type 11 turns the flag back on.
                    VoiceEngineWrapper.setEnabled(false);
                    break;
                case 11:
                    Log.d("YOUME", "Talk 重连成功");
                    VoiceEngineWrapper.setEnabled(true);
                    break;
                case 12:
                    Log.d("YOUME", "录音启动失败，code：" + iErrorCode);
                    break;
                case 13:
                    //背景音乐播放完
                    Log.d("YOUME", "背景音乐播放结束,path：" + param);
                    break;
                case 14:
                    //背景音乐错误
                    Log.d("YOUME", "背景音乐播放失败,code：" + iErrorCode);
                    break;
                // Types not matched above fall into this nested switch, including 15, negatives
                // and anything above 32; only 16 to 21 and 23 to 32 produce a log line.
                default:
                    switch (iEventType) {
                        case 16:
                            Log.d("YOUME", "其他用户麦克风打开,userid:" + param);
                            break;
                        case 17:
                            Log.d("YOUME", "其他用户麦克风关闭,userid:" + param);
                            break;
                        case 18:
                            Log.d("YOUME", "其他用户扬声器打开,userid:" + param);
                            break;
                        case 19:
                            Log.d("YOUME", "其他用户扬声器关闭,userid:" + param);
                            break;
                        case 20:
                            Log.d("YOUME", "开始讲话,userid:" + param);
                            break;
                        case 21:
                            Log.d("YOUME", "停止讲话userid:" + param);
                            break;
                        case 22:
                        default:
                            break;
                        case 23:
                            // Cases 23 to 32 log through Logger rather than the YOUME tag, with
                            // param joined in as the user id.
                            Logger.d((Object)("自己的麦克风被其他用户打开，userid：" + param));
                            break;
                        case 24:
                            Logger.d((Object)("自己的麦克风被其他用户关闭，userid：" + param));
                            break;
                        case 25:
                            Logger.d((Object)("自己的扬声器被其他用户打开，userid：" + param));
                            break;
                        case 26:
                            Logger.d((Object)("自己的扬声器被其他用户关闭，userid：" + param));
                            break;
                        case 27:
                            Logger.d((Object)("取消屏蔽某人语音，userid：" + param));
                            break;
                        case 28:
                            Logger.d((Object)("屏蔽某人语音,userid：" + param));
                            break;
                        case 29:
                            Logger.d((Object)("自己麦克风开了,userid：" + param));
                            break;
                        case 30:
                            Logger.d((Object)("自己麦克风关了,userid：" + param));
                            break;
                        case 31:
                            Logger.d((Object)("自己扬声器开了,userid：" + param));
                            break;
                        case 32:
                            Logger.d((Object)("自己扬声器关了,userid：" + param));
                            break;
                    }

            }
        }
    }

    /**
     * No action is taken for this callback or for the two that follow.
     */
    @Override
    public void onRequestRestAPI(int i, int i1, String s, String s1) {
    }

    @Override
    public void onMemberChange(String s, MemberChange[] memberChanges, boolean b) {
    }

    @Override
    public void onBroadcast(int i, String s, String s1, String s2, String s3) {
    }
}
