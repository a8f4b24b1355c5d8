// Stand-in for Tencent IM's TIMGroupManager, part of the in-process IM hub: keeps the groups users
// have joined (a group comes into being with its first member, who owns it) and their members.
// Group messages go to the members (see TIMManager).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {

    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int ERR_NOT_MEMBER = 10007;

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Map<String, TIMGroupDetailInfoResult> groups = new HashMap<>();
    private final Map<String, LinkedHashMap<String, TIMGroupMemberInfo>> members = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Joins the signed-in user to groupId (made on first join). */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            TIMManager.fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (TIMManager.getInstance()) {
            if (!groups.containsKey(groupId)) {
                groups.put(groupId, new TIMGroupDetailInfoResult(groupId, self));
                members.put(groupId, new LinkedHashMap<String, TIMGroupMemberInfo>());
            }
            if (!members.get(groupId).containsKey(self)) {
                members.get(groupId).put(self, new TIMGroupMemberInfo(self));
            }
        }
        TIMManager.succeed(callback);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        String self = TIMManager.getInstance().getLoginUser();
        boolean wasMember;
        synchronized (TIMManager.getInstance()) {
            Map<String, TIMGroupMemberInfo> m = members.get(groupId);
            wasMember = m != null && m.remove(self) != null;
        }
        if (wasMember) {
            TIMManager.succeed(callback);
        } else {
            TIMManager.fail(callback, ERR_NOT_MEMBER, "not a member of " + groupId);
        }
    }

    /** Info of the requested groups that exist, in the order asked. */
    public void getGroupInfo(List<String> groupIds, final TIMValueCallBack<List<TIMGroupDetailInfoResult>> callback) {
        final List<TIMGroupDetailInfoResult> result = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            for (String id : groupIds) {
                TIMGroupDetailInfoResult info = groups.get(id);
                if (info != null) {
                    result.add(info);
                }
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** Member info of those of identifiers who are in groupId. */
    public void getGroupMembersInfo(final String groupId, List<String> identifiers,
                                    final TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        final List<TIMGroupMemberInfo> result = new ArrayList<>();
        final boolean found;
        synchronized (TIMManager.getInstance()) {
            Map<String, TIMGroupMemberInfo> m = members.get(groupId);
            found = m != null;
            if (found) {
                for (String id : identifiers) {
                    TIMGroupMemberInfo info = m.get(id);
                    if (info != null) {
                        result.add(info);
                    }
                }
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (found) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
                }
            }
        });
    }

    /**
     * Sets one of groupId's custom fields (the group's app-defined data, which the app's server
     * sets through IM's server API); the group is made when it is not there yet.
     */
    public void setGroupCustom(String groupId, String key, byte[] value) {
        synchronized (TIMManager.getInstance()) {
            if (!groups.containsKey(groupId)) {
                groups.put(groupId, new TIMGroupDetailInfoResult(groupId, "admin"));
                members.put(groupId, new LinkedHashMap<String, TIMGroupMemberInfo>());
            }
            groups.get(groupId).getCustom().put(key, value);
        }
    }

    /** Ids of groupId's members (empty for an unknown group), for message routing. */
    List<String> memberIds(String groupId) {
        synchronized (TIMManager.getInstance()) {
            Map<String, TIMGroupMemberInfo> m = members.get(groupId);
            return m == null ? new ArrayList<String>() : new ArrayList<>(m.keySet());
        }
    }
}
