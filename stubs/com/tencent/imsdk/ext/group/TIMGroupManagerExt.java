// Stand-in for Tencent IM's TIMGroupManagerExt: its member lookup is the in-process hub's
// (TIMGroupManager keeps the groups).
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMGroupManagerExt {

    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public void getGroupMembersInfo(String groupId, List<String> identifiers,
                                    TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        TIMGroupManager.getInstance().getGroupMembersInfo(groupId, identifiers, callback);
    }
}
