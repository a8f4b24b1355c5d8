/*
 * Callback contract the voice-chat message list uses to report taps on a user avatar, on a message
 * together with its VoiceRoomMsgInfoBean, and on message details, plus a request to open the gift
 * dialog.
 */
package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.view.View;

import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public interface VcChatListEvent {

    /**
     * 点击头像
     */
    void onUserIconClick(View view, int position,  MessageInfo messageInfo);

    /**
     * VC消息点击
     */
    void onVcMsgItemClick(View view, int position, MessageInfo messageInfo, VoiceRoomMsgInfoBean bean);

    void onMsgDetailsClick(View view,int index, String data);

    void openGiftDialog(View view,int index, String uid, String vc);

}
