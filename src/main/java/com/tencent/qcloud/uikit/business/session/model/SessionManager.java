package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.common.BackgroundTasks;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds the one-to-one session list from the IM conversations, each named by its peer's IM
 * profile: pinned sessions first, then the newest last message first. Pinned peers are kept in
 * the preferences under "session_top_ids".
 */
public class SessionManager {

    private static final String TOP_IDS_KEY = "session_top_ids";

    private static final SessionManager instance = new SessionManager();

    /**
     * Told when a chat with a session should be opened.
     */
    public interface SessionStartChat {
        void startChat(SessionInfo sessionInfo);
    }

    private final List<SessionStartChat> mStartChats = new ArrayList<>();
    private SessionProvider mProvider;
    /** The list that loaded the sessions last: it shows them again when they change. */
    private IUIKitCallBack mCallBack;

    public static SessionManager getInstance() {
        return instance;
    }

    public void addStartChat(SessionStartChat startChat) {
        if (startChat != null && !mStartChats.contains(startChat)) {
            mStartChats.add(startChat);
        }
    }

    public void removeStartChat(SessionStartChat startChat) {
        mStartChats.remove(startChat);
    }

    /**
     * Loads the sessions; the callback gets the SessionProvider that holds them, now and whenever
     * new messages change them.
     */
    public void loadSession(IUIKitCallBack callBack) {
        mCallBack = callBack;
        if (mProvider == null) {
            mProvider = new SessionProvider();
        }
        mProvider.setDataSource(buildSessions());
        if (callBack != null) {
            callBack.onSuccess(mProvider);
        }
    }

    private List<SessionInfo> buildSessions() {
        List<String> topIds = PreferenceUtil.getList(TOP_IDS_KEY, String.class);
        List<SessionInfo> sessions = new ArrayList<>();
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        if (conversations != null) {
            for (TIMConversation conversation : conversations) {
                if (conversation.getType() != TIMConversationType.C2C) {
                    continue;
                }
                SessionInfo info = new SessionInfo();
                info.setPeer(conversation.getPeer());
                TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
                if (profile != null) info.setNickName(profile.getNickName());
                info.setUnRead((int) conversation.getUnreadMessageNum());
                info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMsg(), false));
                info.setTop(topIds.contains(conversation.getPeer()));
                sessions.add(info);
            }
        }
        Collections.sort(sessions, new Comparator<SessionInfo>() {
            @Override
            public int compare(SessionInfo a, SessionInfo b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(time(b), time(a));
            }
        });
        if (!sessions.isEmpty()) {
            SessionInfo end = new SessionInfo();
            end.setEnd(true);
            sessions.add(end);
        }
        return sessions;
    }

    private static long time(SessionInfo info) {
        MessageInfo last = info.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    /**
     * Pins the session, or unpins it when it is pinned.
     */
    public void setSessionTop(int position, SessionInfo sessionInfo) {
        List<String> topIds = PreferenceUtil.getList(TOP_IDS_KEY, String.class);
        String peer = sessionInfo.getPeer();
        if (topIds.contains(peer)) {
            topIds.remove(peer);
        } else {
            topIds.add(peer);
        }
        PreferenceUtil.setList(TOP_IDS_KEY, topIds);
        sessionInfo.setTop(topIds.contains(peer));
        if (mProvider != null) {
            mProvider.setDataSource(buildSessions());
        }
    }

    /**
     * Deletes the conversation with the session's peer and its messages.
     */
    public void deleteSession(int position, SessionInfo sessionInfo) {
        if (sessionInfo == null) {
            return;
        }
        TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, sessionInfo.getPeer());
        ConversationManagerKit.getInstance().updateTotalUnread();
        if (mProvider != null) {
            mProvider.setDataSource(buildSessions());
        }
    }

    /**
     * New IM messages: the loaded list is rebuilt on the main thread and shown again.
     */
    public void onNewMessages(List<TIMMessage> msgs) {
        if (mProvider == null) {
            return;
        }
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadSession(mCallBack);
            }
        });
    }
}
