// Stand-in for Tencent IM's TIMElem: one element (text, custom data) of a message.
package com.tencent.imsdk;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
