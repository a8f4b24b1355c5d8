/*
 * Reports a conversation-list load either as a V2TIMConversationResult or as an error code with a
 * message.
 */
package com.tencent.qcloud.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversationResult;

public interface IUKitConversationCallBack {

    //加载会话列表成功，结果存储在result的list中
    void onSuccess(V2TIMConversationResult result);

    //加载会话列表失败
    void onError(int errCode, String errMsg);

}
