package com.tencent.qcloud.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.common.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the unread one-to-one messages and tells the watchers the total.
 */
public class ConversationManagerKit {

    private static final ConversationManagerKit instance = new ConversationManagerKit();

    /**
     * Told the total of unread messages whenever it is counted.
     */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private final List<MessageUnreadWatcher> mUnreadWatchers = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /**
     * Adds the watcher and tells it the current total.
     */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !mUnreadWatchers.contains(watcher)) {
            mUnreadWatchers.add(watcher);
            watcher.updateUnread(countUnread());
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        mUnreadWatchers.remove(watcher);
    }

    /**
     * Counts the unread messages again and tells the watchers (on the main thread).
     */
    public void updateTotalUnread() {
        final int count = countUnread();
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (MessageUnreadWatcher watcher : new ArrayList<>(mUnreadWatchers)) {
                    watcher.updateUnread(count);
                }
            }
        });
    }

    private int countUnread() {
        int count = 0;
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        if (conversations != null) {
            for (TIMConversation conversation : conversations) {
                if (conversation.getType() == TIMConversationType.C2C) {
                    count += (int) conversation.getUnreadMessageNum();
                }
            }
        }
        return count;
    }
}
