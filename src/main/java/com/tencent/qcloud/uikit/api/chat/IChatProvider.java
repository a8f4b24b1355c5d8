package com.tencent.qcloud.uikit.api.chat;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

import java.util.List;

/**
 * Holds the messages of one chat and tells its adapter when they change.
 */
public interface IChatProvider {

    List<MessageInfo> getDataSource();

    void attachAdapter(IChatAdapter adapter);
}
