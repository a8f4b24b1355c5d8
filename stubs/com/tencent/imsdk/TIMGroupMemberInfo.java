// Stand-in for Tencent IM's TIMGroupMemberInfo, as the in-process IM hub keeps it: a member's id
// and the member's custom fields in the group.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupMemberInfo {

    private final String user;
    private final Map<String, byte[]> customInfo = new HashMap<>();

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
