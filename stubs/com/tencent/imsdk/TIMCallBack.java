// Stand-in for Tencent IM's TIMCallBack (the in-process IM hub answers through it on the main thread).
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
