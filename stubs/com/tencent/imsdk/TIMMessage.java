// Stand-in for Tencent IM's TIMMessage, as the in-process IM hub keeps it: elements, sender, time,
// id, and per-holder state (sent by me / read). Each conversation holding a message has its own copy
// (same id and elements), so read state is kept per user.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements;
    String msgId = "";
    String sender = "";
    long timestamp;
    boolean self = true;
    boolean read = true;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public TIMMessage() {
        this.elements = new ArrayList<>();
    }

    private TIMMessage(List<TIMElem> elements) {
        this.elements = elements;
    }

    /** Appends an element; 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    /** The element at index i, or null when there is none. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public long getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    /** Send time in seconds. */
    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    /** Sending until the hub has routed it, then SendSucc. */
    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** The copy of this message that a receiver's conversation keeps (unread). */
    TIMMessage copyFor(TIMConversation holder) {
        TIMMessage copy = new TIMMessage(elements);
        copy.msgId = msgId;
        copy.sender = sender;
        copy.timestamp = timestamp;
        copy.self = false;
        copy.read = false;
        copy.status = status;
        copy.conversation = holder;
        return copy;
    }
}
