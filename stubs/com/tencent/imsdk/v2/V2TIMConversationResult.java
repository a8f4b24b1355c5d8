// Stand-in for Tencent IM's V2TIMConversationResult: one page of the signed-in user's
// conversation list, from the in-process IM hub (TIMManager.getConversationList).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMConversation;

import java.util.List;

public class V2TIMConversationResult {

    private final List<TIMConversation> conversationList;
    private final long nextSeq;
    private final boolean finished;

    public V2TIMConversationResult(List<TIMConversation> conversationList, long nextSeq, boolean finished) {
        this.conversationList = conversationList;
        this.nextSeq = nextSeq;
        this.finished = finished;
    }

    public List<TIMConversation> getConversationList() {
        return conversationList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }
}
