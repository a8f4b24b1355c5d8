// Stand-in for Tencent IM's TIMManager. There is no Tencent IM cloud here: this is the in-process
// message hub. It keeps every user's conversations (per peer or group), routes a sent message to
// the sender's conversation and to each receiver's (peer, or the group's members), counts the
// receivers' copies as unread, and hands new messages for the signed-in user to the registered
// TIMMessageListeners. Login and logout always succeed. Callbacks arrive on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private String loginUser = "";
    private TIMUserConfig userConfig;
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** owner user id -> ("type/peer" -> conversation). */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up for the in-process hub; answers 0 (success). */
    public int init(Context context, TIMSdkConfig config) {
        return 0;
    }

    public synchronized void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        synchronized (this) {
            loginUser = identifier == null ? "" : identifier;
        }
        succeed(callback);
    }

    public void logout(TIMCallBack callback) {
        synchronized (this) {
            loginUser = "";
        }
        succeed(callback);
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The signed-in user's conversation with peer (a user id, or a group id for Group). */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(loginUser, type, peer);
    }

    /** The signed-in user's conversations, the one with the newest message first. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        Map<String, TIMConversation> own = conversations.get(loginUser);
        if (own != null) {
            list.addAll(own.values());
        }
        Collections.sort(list, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                return Long.compare(lastTime(b), lastTime(a));
            }
        });
        return list;
    }

    /** Drops the signed-in user's conversation with peer and its messages; false when there was none. */
    public synchronized boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        Map<String, TIMConversation> own = conversations.get(loginUser);
        return own != null && own.remove(type + "/" + peer) != null;
    }

    /**
     * The hub's entry for a message from someone other than the signed-in user (the stand-in
     * server, tests): routes msg from sender to peer (a user id, or a group id for Group) as if
     * sender had sent it. A message the server sends in the signed-in user's name (a gift) reaches
     * that user's listeners too, as the IM cloud syncs it to the sender.
     */
    public void deliver(String sender, TIMConversationType type, String peer, TIMMessage msg) {
        final TIMMessage sent = route(sender, type, peer, msg);
        if (sender.equals(getLoginUser())) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (TIMMessageListener listener : listeners) {
                        if (listener.onNewMessages(Collections.singletonList(sent))) {
                            break;
                        }
                    }
                }
            });
        }
    }

    void send(TIMConversation conversation, TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final TIMMessage sent = route(getLoginUser(), conversation.getType(), conversation.getPeer(), msg);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(sent);
                }
            });
        }
    }

    private TIMMessage route(String sender, TIMConversationType type, String peer, TIMMessage msg) {
        final List<TIMMessage> forSignedInUser = new ArrayList<>();
        synchronized (this) {
            msg.msgId = sender + "-" + NEXT_ID.getAndIncrement();
            msg.sender = sender;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.self = true;
            msg.read = true;
            msg.status = TIMMessageStatus.SendSucc;
            TIMConversation own = conversationOf(sender, type, peer);
            msg.conversation = own;
            own.messages.add(msg);

            List<String> receivers = new ArrayList<>();
            if (type == TIMConversationType.Group) {
                receivers.addAll(TIMGroupManager.getInstance().memberIds(peer));
            } else {
                receivers.add(peer);
            }
            for (String receiver : receivers) {
                if (receiver.equals(sender)) {
                    continue;
                }
                String convPeer = type == TIMConversationType.Group ? peer : sender;
                TIMConversation theirs = conversationOf(receiver, type, convPeer);
                TIMMessage copy = msg.copyFor(theirs);
                theirs.messages.add(copy);
                if (receiver.equals(loginUser)) {
                    forSignedInUser.add(copy);
                }
            }
        }
        if (!forSignedInUser.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (TIMMessageListener listener : listeners) {
                        if (listener.onNewMessages(forSignedInUser)) {
                            break;
                        }
                    }
                }
            });
        }
        return msg;
    }

    private TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        String key = type + "/" + peer;
        TIMConversation conversation = own.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(owner, type, peer);
            own.put(key, conversation);
        }
        return conversation;
    }

    private static long lastTime(TIMConversation conversation) {
        TIMMessage last = conversation.getLastMsg();
        return last == null ? 0 : last.timestamp;
    }

    /** Runs r on the main thread, later, as the SDK's callbacks arrive. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void succeed(final TIMCallBack callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    static void fail(final TIMCallBack callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
