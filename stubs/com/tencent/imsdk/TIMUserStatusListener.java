// Stand-in for Tencent IM's TIMUserStatusListener (the in-process hub never forces a user offline
// nor lets a signature expire, so it is never called).
package com.tencent.imsdk;

public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
