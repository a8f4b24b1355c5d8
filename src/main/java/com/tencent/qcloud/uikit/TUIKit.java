/*
 * Connects the IM SDK to the app. init stores the application context and configs, initialises
 * preferences and the SDK, and installs two listeners: a user-status listener and a message
 * listener. Both pass events on to the registered IMEventListeners. Incoming messages first go
 * through the background notification check, then to SessionManager and the unread total, and only
 * then to the listeners. The listener list is shared static state, and each dispatch loop iterates
 * over a copy of it.
 */
package com.tencent.qcloud.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.helper.SendNotificationHelper;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the UI kit: init once from the Application, then login; IM events go to the added
 * IMEventListeners, new messages also to the session list and the unread counter (and, while the
 * app is in the background, to a notification).
 */
public class TUIKit {

    /**
     * The application context is stored instead of the passed one, so holding it in a static field
     * does not keep an Activity alive.
     */
    private static Context sAppContext;
    private static BaseUIKitConfigs sConfigs;
    /**
     * Shared by add, remove and the three dispatch loops; addIMEventListener keeps nulls and
     * duplicates out of it.
     */
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    public static void init(Context context, int sdkAppID, BaseUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        sConfigs = configs;
        PreferenceUtil.init(sAppContext);
        TIMManager.getInstance().init(sAppContext, new TIMSdkConfig(sdkAppID));

        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // Iterating over a copy lets a listener add or remove itself inside its callback
                // without a ConcurrentModificationException.
                for (IMEventListener listener : new ArrayList<>(sIMEventListeners)) {
                    listener.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener listener : new ArrayList<>(sIMEventListeners)) {
                    listener.onUserSigExpired();
                }
            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);

        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                // The notification check comes first; it returns at once when the app is in the
                // foreground.
                notifyInBackground(msgs);
                SessionManager.getInstance().onNewMessages(msgs);
                ConversationManagerKit.getInstance().updateTotalUnread();
                for (IMEventListener listener : new ArrayList<>(sIMEventListeners)) {
                    listener.onNewMessages(msgs);
                }
                // Returning false lets the SDK hand the same messages on to any further message
                // listeners instead of ending the chain.
                return false;
            }
        });
    }

    /**
     * While the app is in the background, each one-to-one message received shows a notification.
     */
    private static void notifyInBackground(List<TIMMessage> msgs) {
        // Checking the foreground first means no message is converted when no notification would
        // be shown.
        if (SendNotificationHelper.isRunningForeground(sAppContext)) {
            return;
        }
        for (TIMMessage msg : msgs) {
            // Skips messages this user sent, messages without a conversation, and any non-C2C
            // conversation, so only incoming one-to-one messages can notify.
            if (msg.isSelf() || msg.getConversation() == null
                    || msg.getConversation().getType() != TIMConversationType.C2C) {
                continue;
            }
            // A null conversion result is skipped without a notification.
            MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg, false);
            if (info != null) {
                SendNotificationHelper.sendNotification(sAppContext, info);
            }
        }
    }

    /**
     * Null until init has run.
     */
    public static Context getAppContext() {
        return sAppContext;
    }

    /** The configs given to init; null before init. */
    public static BaseUIKitConfigs getConfigs() {
        return sConfigs;
    }

    public static void addIMEventListener(IMEventListener listener) {
        // A null or already-added listener is ignored, so adding the same listener twice still
        // gives one callback per event.
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        // Removing a listener that was never added changes nothing.
        sIMEventListeners.remove(listener);
    }

    /**
     * callback may be null; both outcomes check it before use.
     */
    public static void login(String userId, String userSig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    // Errors are reported under the module name "TUIKit" with the SDK's own code
                    // and description.
                    callback.onError("TUIKit", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                // The unread total is refreshed before the caller's onSuccess, which receives null
                // as its data.
                ConversationManagerKit.getInstance().updateTotalUnread();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
