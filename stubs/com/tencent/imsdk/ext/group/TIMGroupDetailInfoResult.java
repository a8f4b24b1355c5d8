// Stand-in for Tencent IM's TIMGroupDetailInfoResult: the group info one getGroupInfo lookup answers.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo {

    public TIMGroupDetailInfoResult(String groupId, String groupOwner) {
        super(groupId, groupOwner);
    }
}
