// Stand-in for Tencent IM's TIMGroupDetailInfo: a group's id, owner and custom fields.
package com.tencent.imsdk.ext.group;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupDetailInfo {

    private final String groupId;
    private final String groupOwner;
    private final Map<String, byte[]> custom = new HashMap<>();

    public TIMGroupDetailInfo(String groupId, String groupOwner) {
        this.groupId = groupId;
        this.groupOwner = groupOwner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public Map<String, byte[]> getCustom() {
        return custom;
    }

    @Override
    public String toString() {
        return "TIMGroupDetailInfo{groupId=" + groupId + ", groupOwner=" + groupOwner + ", custom=" + custom.keySet() + "}";
    }
}
