package com.tencent.qcloud.uikit;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * IM events that TUIKit passes on; override the ones of interest.
 */
public abstract class IMEventListener {

    /** This account logged in on another device. */
    public void onForceOffline() {
    }

    /** The login's userSig has expired. */
    public void onUserSigExpired() {
    }

    /** New messages arrived. */
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
