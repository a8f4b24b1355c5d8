// Stand-in for Tencent IM's TIMGroupMemberInfo, as the in-process IM hub keeps it: a member's id
// and the member's custom fields in the group.
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TIMGroupMemberInfo {

    private final String user;
    private final Map<String, byte[]> customInfo = new HashMap<>();

    TIMGroupMemberInfo(String user) {
        this.user = user;
        // every member carries its room VIP data (i = VIP flag, l = level, b = badge), which the
        // room's chat reads for each member; one who joins is no VIP
        customInfo.put("roomVip", "{\"i\":0,\"l\":0,\"b\":\"\"}".getBytes(StandardCharsets.UTF_8));
    }

    public String getUser() {
        return user;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
