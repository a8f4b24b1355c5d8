/*
 * Reacts to voice-room custom IM messages posted on EventBus: it reads the first message element
 * as a custom element, parses its bytes as JSON into VoiceRoomMsgInfoBean, and acts only when the
 * target uid equals the stored userId. Types 21 and 22 open AcceptHotDialogActivity prompts and
 * then unregister this subscriber; type 10 calls VoiceModule.setRoleAndMute with arguments chosen
 * by the content text; other types are ignored. BaseActivity registers it on each resume.
 */
package com.example.module_commonlib.base;

import android.content.Context;
import android.text.TextUtils;

import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.AcceptHotDialogActivity;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.bean.VoiceRoomCustomMessagEvent;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 语聊房自定义消息通知
 */

public class VoiceRoomMessageSubscriber {
    private Context context;

    public VoiceRoomMessageSubscriber(Context context) {
        this.context = context;
    }
    @Subscribe
    public void onEvnet(VoiceRoomCustomMessagEvent eventBus) {
        Context finalContext = context;
        TIMCustomElem timCustomElem =
                (TIMCustomElem)eventBus.getMessageInfo().getTIMMessage().getElement(0);
        // The bytes are decoded with the platform default charset.
        String dataString = new String(timCustomElem.getData());
        LogUtil.d("tao",dataString);
        // An empty or unparsable payload makes parseMessage return null, and the message is then
        // ignored.
        VoiceRoomMsgInfoBean voiceRoomMsgInfoBean = parseMessage(dataString);
        if (Objects.isNull(voiceRoomMsgInfoBean)) {
            return;
        }
        switch (voiceRoomMsgInfoBean.getVcType()) {
            case 21:
                // getTargetUid() + "" turns the uid into a string, so a target 1001 matches only a
                // stored userId of exactly "1001".
                if (PreferenceUtil.getString("userId").equals(voiceRoomMsgInfoBean.getTargetUid() + "")) {
                    // The last argument is true here and false for type 22; after either dialog
                    // this subscriber unregisters, so later messages are not received until the
                    // next onResume registers it again.
                    context.startActivity(AcceptHotDialogActivity.creatIntent(finalContext, "主持人将主持麦递给了你\n请选择是否接过？", "接受","拒绝",true));
                    if(EventBus.getDefault()!=null){
                        EventBus.getDefault().unregister(this);
                    }
                }
                break;
            case 22:
                if (PreferenceUtil.getString("userId").equals(voiceRoomMsgInfoBean.getTargetUid() + "")) {
                    context.startActivity(AcceptHotDialogActivity.creatIntent(finalContext, "TA没有接过你的主持麦", "重新选择","返回",false));
                    if(EventBus.getDefault()!=null){
                        EventBus.getDefault().unregister(this);
                    }
                }
                break;
            // Unlike types 21 and 22, this case leaves the subscriber registered.
            case 10:
                if (PreferenceUtil.getString("userId").equals(voiceRoomMsgInfoBean.getTargetUid() + "")) {
                    // The "上" test runs first, so content holding both characters takes this
                    // branch; content with neither changes nothing.
                    if (voiceRoomMsgInfoBean.getContent().contains("上")) {
                        PreferenceUtil.setBoolean("isclosemic", false);
                        VoiceModule.setRoleAndMute(3, 5, false);
                    } else if (voiceRoomMsgInfoBean.getContent().contains("下")) {
                        VoiceModule.setRoleAndMute(3, 3, true);
                    }
                }
                break;

            default:
        }
    }
    private VoiceRoomMsgInfoBean parseMessage(String dataString) {
        if (TextUtils.isEmpty(dataString)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(dataString, VoiceRoomMsgInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
