// Stand-in for Tencent IM's TIMConversation, as the in-process IM hub keeps it: one user's
// conversation with a peer (C2C) or a group, holding its messages oldest first and counting the
// received messages not yet read.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Sends msg as the signed-in user; the callback gets the sent message. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback);
    }

    /**
     * Up to count messages older than lastMsg (or the newest ones when lastMsg is null), newest
     * first.
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> page = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            int end = messages.size();
            if (lastMsg != null) {
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).msgId.equals(lastMsg.msgId)) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(page);
            }
        });
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        getMessage(count, lastMsg, callback);
    }

    /** Number of received messages not yet read. */
    public long getUnreadMessageNum() {
        synchronized (TIMManager.getInstance()) {
            long unread = 0;
            for (TIMMessage m : messages) {
                if (!m.read) {
                    unread++;
                }
            }
            return unread;
        }
    }

    /** Marks messages read up to and including lastRead (all of them when lastRead is null). */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        synchronized (TIMManager.getInstance()) {
            for (TIMMessage m : messages) {
                m.read = true;
                if (lastRead != null && m.msgId.equals(lastRead.msgId)) {
                    break;
                }
            }
        }
        if (callback != null) {
            TIMManager.succeed(callback);
        }
    }

    /** The newest message, or null when there is none. */
    public TIMMessage getLastMsg() {
        synchronized (TIMManager.getInstance()) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }
}
