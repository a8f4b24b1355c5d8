/*
 * Keeps one open conversation and its ChatProvider per manager. Subclasses choose the conversation
 * type and may react to arrivals. setCurrentChat must run first: loadChatMessages and sendMessage
 * work on the chat it opened, and destroyChat clears it. One IM listener, registered in the
 * constructor, filters every incoming batch down to messages for the open chat. Asynchronous
 * callbacks capture the conversation and provider current at call time, so results stay with the
 * chat they were requested for.
 */
package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat that is open: its IM conversation and the ChatProvider the panel shows. Loads history
 * page by page, sends messages, and adds the messages that arrive for it (marking them read).
 */
public abstract class AbsChatManager {

    /**
     * Messages requested per history page. A page shorter than this is taken to mean no older
     * history remains.
     */
    private static final int PAGE_SIZE = 20;

    private TIMConversation mConversation;
    private ChatProvider mProvider;
    /**
     * True while a history request is in flight. Repeat calls return at once instead of issuing a
     * second request.
     */
    private boolean mLoading;
    /**
     * Cleared once a short page arrives and reset by setCurrentChat. While false, loadChatMessages
     * makes no request.
     */
    private boolean mHasMore = true;

    protected AbsChatManager() {
        // Each manager instance registers its own listener, so every incoming batch is offered to
        // each manager's onReceived.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                onReceived(msgs);
                return false;
            }
        });
    }

    protected abstract TIMConversationType conversationType();

    /** Called for each message that arrives in the open chat, after it was added. */
    protected void onMessageArrived(MessageInfo info) {
    }

    /**
     * Opens the chat with peer (a user id or a group id); the returned provider starts empty.
     */
    public ChatProvider setCurrentChat(String peer) {
        // Replaces any previous chat without closing it. Paging state resets, so the new chat
        // starts again from its newest messages.
        mConversation = TIMManager.getInstance().getConversation(conversationType(), peer);
        mProvider = new ChatProvider();
        mHasMore = true;
        mLoading = false;
        return mProvider;
    }

    public ChatProvider getCurrentProvider() {
        return mProvider;
    }

    public String getCurrentPeer() {
        return mConversation == null ? null : mConversation.getPeer();
    }

    /**
     * Loads the next page of older messages to the front of the provider.
     */
    public void loadChatMessages(final IUIKitCallBack callBack) {
        // A skipped load still calls onSuccess, passing null instead of a provider.
        if (mConversation == null || mLoading || !mHasMore) {
            if (callBack != null) {
                callBack.onSuccess(null);
            }
            return;
        }
        mLoading = true;
        final ChatProvider provider = mProvider;
        TIMMessage oldest = null;
        // The oldest shown message is the anchor. null asks for the newest page; otherwise the
        // request fetches the page before that message.
        if (!provider.getDataSource().isEmpty()) {
            MessageInfo first = provider.getDataSource().get(0);
            oldest = first.getTIMMessage();
        }
        // Captured, so a setCurrentChat running during the request does not redirect its result or
        // its read marking.
        final TIMConversation conversation = mConversation;
        conversation.getMessage(PAGE_SIZE, oldest, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                mLoading = false;
                if (callBack != null) {
                    callBack.onError("ChatManager", code, desc);
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                mLoading = false;
                // A result for a chat that has since been replaced is dropped, so it never reaches
                // the newer provider.
                if (provider != mProvider) {
                    return;
                }
                // For example, 20 messages returned means older ones may exist, while 7 returned
                // means this was the last page.
                mHasMore = timMessages.size() >= PAGE_SIZE;
                List<TIMMessage> oldestFirst = new ArrayList<>(timMessages);
                // The page is reversed so it reads oldest to newest before it goes in front of
                // what is already shown.
                Collections.reverse(oldestFirst);
                provider.addMessageInfos(MessageInfoUtil.TIMMessages2MessageInfos(oldestFirst,
                        conversationType() == TIMConversationType.Group), true);
                if (!timMessages.isEmpty()) {
                    // Index 0 of the unreversed list is the newest message of the page, and that
                    // is the one passed to setReadMessage.
                    conversation.setReadMessage(timMessages.get(0), null);
                }
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
            }
        });
    }

    /**
     * Sends the message in the open chat; it shows at once and its status follows the sending.
     */
    public void sendMessage(final MessageInfo message, final IUIKitCallBack callBack) {
        if (mConversation == null || message == null) {
            return;
        }
        // The peer and group flag come from the open chat, so callers only build the content.
        message.setPeer(mConversation.getPeer());
        message.setGroup(conversationType() == TIMConversationType.Group);
        final ChatProvider provider = mProvider;
        // The message is added before the network send, so it shows immediately. Both callbacks
        // then update this same object in the captured provider.
        provider.addMessageInfo(message);
        mConversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                provider.updateMessageInfo(message);
                if (callBack != null) {
                    callBack.onError("ChatManager", code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                message.setMsgId(timMessage.getMsgId());
                // timestamp() is in seconds and is converted to milliseconds, so 1 s becomes 1000
                // ms.
                message.setMsgTime(timMessage.timestamp() * 1000);
                provider.updateMessageInfo(message);
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }
        });
    }

    /**
     * Closes the open chat.
     */
    public void destroyChat() {
        // After this, loads and sends return early and arrivals are ignored until setCurrentChat
        // runs again.
        mConversation = null;
        mProvider = null;
    }

    private void onReceived(List<TIMMessage> msgs) {
        if (mConversation == null || mProvider == null) {
            return;
        }
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            // Only messages with this manager's conversation type and the open peer id pass. Each
            // manager's listener therefore keeps just its own chat's messages.
            if (conversation == null || conversation.getType() != conversationType()
                    || !mConversation.getPeer().equals(conversation.getPeer())) {
                continue;
            }
            MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg, conversationType() == TIMConversationType.Group);
            // A message that cannot be converted is skipped, so it is neither shown nor marked
            // read.
            if (info == null) {
                continue;
            }
            mProvider.addMessageInfo(info);
            mConversation.setReadMessage(msg, null);
            // The hook runs only after the message has been added and marked read.
            onMessageArrived(info);
        }
    }
}
