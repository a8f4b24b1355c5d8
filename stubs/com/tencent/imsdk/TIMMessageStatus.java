// Stand-in for Tencent IM's TIMMessageStatus.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending,
    SendSucc,
    SendFail,
    HasRevoked
}
