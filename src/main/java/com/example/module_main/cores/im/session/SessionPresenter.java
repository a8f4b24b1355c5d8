/*
 * Connects the session list screen to the shared SessionManager. The constructor registers the
 * presenter with the manager, and load, pin and delete requests are passed straight to it. Loaded
 * data, or a chat to start, is handed back through SessionCallback.
 */
package com.example.module_main.cores.im.session;

import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

/**
 * 会话列表界面逻辑处理。
 */
public class SessionPresenter implements SessionManager.SessionStartChat{
    private SessionCallback callback = null;
    private SessionManager sessionManager = null;

    public SessionPresenter(SessionCallback sessionCallback) {
        // A null callback is allowed; loaded data and start-chat requests are then dropped.
        callback = sessionCallback;
        sessionManager = SessionManager.getInstance();
        sessionManager.addStartChat(this);

    }

    /**
     * 加载会话列表
     */
    public void loadSessions() {
        sessionManager.loadSession(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSessionsLoaded(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A load failure only shows a toast; the callback is not told.
                UIUtils.toastLongMessage("加载消息失败");
            }
        });
    }

    //置顶
    public void setSessionTop(int position, SessionInfo sessionInfo){
        sessionManager.setSessionTop(position, sessionInfo);
    }


    public void deleteSession(int position, SessionInfo sessionInfo) {
        sessionManager.deleteSession(position, sessionInfo);
    }

    @Override
    public void startChat(SessionInfo sessionInfo) {
        if(callback!=null){
            callback.onStartChat(sessionInfo);
        }
    }

    /**
     * 加载会话的回调。
     */
    public interface SessionCallback {
        void onSessionsLoaded(Object data);
        void onStartChat(SessionInfo sessionInfo);
    }
}
