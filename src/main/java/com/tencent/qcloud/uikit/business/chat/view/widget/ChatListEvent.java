package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.view.View;

import com.tencent.qcloud.uikit.bean.CustomMsgDataBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/**
 * Clicks in a one-to-one chat list. position is the adapter position (the header is 0).
 */
public interface ChatListEvent {

    void onMessageLongClick(View view, int position, MessageInfo messageInfo);

    void onUserIconClick(View view, int position, MessageInfo messageInfo);

    void onOrderItemClick(View view, int position, MessageInfo messageInfo, CustomMsgDataBean customMsgDataBean);

    void onUserSkillClick(View view, int position, String skillID);

    void onSkillItemClick(View view, int position, MessageInfo messageInfo, String skillID);
}
