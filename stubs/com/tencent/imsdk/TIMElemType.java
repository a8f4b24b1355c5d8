// Stand-in for Tencent IM's TIMElemType (the element kinds the in-process IM hub carries).
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid,
    Text,
    Custom
}
