// Stand-in for Tencent IM's TIMValueCallBack (the in-process IM hub answers through it on the main thread).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
