/*
 * Converts in both directions between IM messages and MessageInfo list rows. The build methods
 * make outgoing rows, each holding a fresh TIMMessage, sent by the logged-in user with status
 * MSG_STATUS_SENDING. TIMMessage2MessageInfo reads an incoming or stored message back into a row,
 * and TIMMessages2MessageInfos repeats that over a list. The two directions agree because a custom
 * message written here stores its list type as the element's desc, which customMsgType parses
 * first when reading. Display text goes into extra; for custom data it comes from customSummary.
 */
package com.tencent.qcloud.uikit.business.chat.model;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds MessageInfo rows from IM messages and IM messages from what the user sends.
 * A custom message carries its list type in the custom element's desc (as a number); custom data
 * without it takes the "msgType" field of its JSON, else MessageInfo.MSG_TYPE_CUSTOM.
 */
public class MessageInfoUtil {

    /**
     * A custom message (data as JSON text) of the given list type, sent by this user.
     */
    public static MessageInfo buildCustomNewMsg(String data, int msgType) {
        TIMMessage timMessage = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        // Null data becomes an empty payload, which customSummary and customMsgType later treat as
        // non-JSON.
        customElem.setData(data == null ? new byte[0] : data.getBytes());
        // The list type is stored as decimal text, for example "48" for audio, so the reading side
        // gets the same type back without parsing the data.
        customElem.setDesc(String.valueOf(msgType));
        timMessage.addElement(customElem);
        MessageInfo info = buildSelfMessage(timMessage, msgType);
        // The summary is computed from the JSON text, not from the stored bytes; buildAudioMessage
        // overwrites it afterwards.
        info.setExtra(customSummary(data));
        return info;
    }

    /**
     * A text message sent by this user.
     */
    public static MessageInfo buildTextMessage(String text) {
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        timMessage.addElement(textElem);
        MessageInfo info = buildSelfMessage(timMessage, MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    /**
     * A voice message sent by this user: the recording's path and length in milliseconds.
     */
    public static MessageInfo buildAudioMessage(String path, long duration) {
        JSONObject json = new JSONObject();
        try {
            json.put("path", path);
            json.put("duration", duration);
        } catch (Exception ignored) {
            // plain values
        }
        // Going through buildCustomNewMsg gives the voice message desc "48" and JSON data such as
        // {"path":..., "duration":...}, which TIMMessage2MessageInfo reads back as MSG_TYPE_AUDIO
        // with its path.
        MessageInfo info = buildCustomNewMsg(json.toString(), MessageInfo.MSG_TYPE_AUDIO);
        info.setDataPath(path);
        // A fixed voice label replaces the generic summary; TIMMessage2MessageInfo sets the same
        // label, so sent and received voice rows show the same text.
        info.setExtra("[语音]");
        return info;
    }

    /**
     * Shared by all three builders; msgId and peer stay unset here.
     */
    private static MessageInfo buildSelfMessage(TIMMessage timMessage, int msgType) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        info.setMsgType(msgType);
        info.setSelf(true);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        // Local clock in milliseconds, the same unit that received rows get from the server
        // timestamp.
        info.setMsgTime(System.currentTimeMillis());
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // Own rows take the user's stored bubble names, as received own messages do in
        // TIMMessage2MessageInfo.
        info.setAndChaBubble(PreferenceUtil.getString("selfbubbles"));
        info.setAndChaBubbleBig(PreferenceUtil.getString("selfbubbles_big"));
        return info;
    }

    /**
     * Keeps input order and drops messages that give no row, so the result can be shorter than the
     * input; a null list gives an empty list.
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<TIMMessage> timMessages, boolean isGroup) {
        List<MessageInfo> infos = new ArrayList<>();
        if (timMessages == null) {
            return infos;
        }
        for (TIMMessage timMessage : timMessages) {
            MessageInfo info = TIMMessage2MessageInfo(timMessage, isGroup);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * The row for one IM message; null for a message without elements.
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage timMessage, boolean isGroup) {
        // A message with no elements has nothing to show, so it yields null.
        if (timMessage == null || timMessage.getElementCount() == 0) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        // Only a fallback: when the message has a conversation, its type overrides this flag.
        info.setGroup(isGroup);
        info.setMsgId(timMessage.getMsgId());
        info.setSelf(timMessage.isSelf());
        info.setFromUser(timMessage.getSender());
        // The IM timestamp is in seconds; for example 1,000,000 becomes 1,000,000,000 ms.
        info.setMsgTime(timMessage.timestamp() * 1000);
        TIMConversation conversation = timMessage.getConversation();
        if (conversation != null) {
            info.setPeer(conversation.getPeer());
            info.setGroup(conversation.getType() == TIMConversationType.Group);
        }
        // Only the user's own messages get bubble names here; other senders' rows leave both
        // bubble fields null.
        if (timMessage.isSelf()) {
            info.setAndChaBubble(PreferenceUtil.getString("selfbubbles"));
            info.setAndChaBubbleBig(PreferenceUtil.getString("selfbubbles_big"));
        }
        // Revoked, failed and sending keep their own states; every other IM status counts as sent
        // successfully.
        TIMMessageStatus status = timMessage.status();
        if (status == TIMMessageStatus.HasRevoked) {
            info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
        } else if (status == TIMMessageStatus.SendFail) {
            info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
        } else if (status == TIMMessageStatus.Sending) {
            info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        } else {
            info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        }
        // Only the first element decides the type and text; any further elements are ignored.
        TIMElem elem = timMessage.getElement(0);
        if (elem.getType() == TIMElemType.Text) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem.getType() == TIMElemType.Custom) {
            TIMCustomElem customElem = (TIMCustomElem) elem;
            String data = customElem.getData() == null ? "" : new String(customElem.getData());
            info.setMsgType(customMsgType(customElem.getDesc(), data));
            info.setExtra(customSummary(data));
            // For audio, the path is taken from the JSON "path" field; data that is not JSON
            // leaves dataPath null.
            if (info.getMsgType() == MessageInfo.MSG_TYPE_AUDIO) {
                try {
                    info.setDataPath(new JSONObject(data).optString("path"));
                } catch (Exception ignored) {
                    // no path
                }
                info.setExtra("[语音]");
            }
        } else {
            // Other element types show as custom rows with empty text.
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra("");
        }
        return info;
    }

    /**
     * What lists show for custom data: its "content" text when that is plain text, else
     * "[消息]".
     */
    private static String customSummary(String data) {
        // For example, {"content":"hi"} gives "hi", while {"content":"{...}"} or data that is not
        // JSON gives the fallback.
        try {
            String content = new JSONObject(data).optString("content");
            if (!TextUtils.isEmpty(content) && !content.startsWith("{") && !content.startsWith("[")) {
                return content;
            }
        } catch (Exception ignored) {
            // not JSON
        }
        return "[消息]";
    }

    /**
     * The desc wins when it parses as an int; for example desc "abc" with data {"msgType":5} gives
     * 5, and data without a numeric msgType gives MSG_TYPE_CUSTOM (128).
     */
    private static int customMsgType(String desc, String data) {
        if (!TextUtils.isEmpty(desc)) {
            try {
                return Integer.parseInt(desc);
            } catch (NumberFormatException ignored) {
                // not a list type
            }
        }
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("msgType")) {
                return json.getInt("msgType");
            }
        } catch (Exception ignored) {
            // not JSON
        }
        return MessageInfo.MSG_TYPE_CUSTOM;
    }
}
