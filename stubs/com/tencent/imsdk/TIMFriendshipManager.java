// Stand-in for Tencent IM's TIMFriendshipManager, part of the in-process IM hub: keeps each user's
// profile as set through modifySelfProfile or by the app's server (setProfile, the IM cloud's
// server-side profile setting), and answers profile lookups from it (a user who never set one has
// an empty profile; queryUserProfile, the local lookup, answers null for them).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {

    /** Error code of a call that needs a signed-in user. */
    private static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getSelfProfile(final TIMValueCallBack<TIMUserProfile> callback) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            failValue(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        final TIMUserProfile profile = profileOf(self);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(profile);
            }
        });
    }

    /** One profile per requested id, in the order asked. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callback) {
        final List<TIMUserProfile> result = new ArrayList<>();
        if (identifiers != null) {
            for (String id : identifiers) {
                result.add(profileOf(id));
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** The profile the hub holds for the user, or null when it holds none. */
    public TIMUserProfile queryUserProfile(String identifier) {
        synchronized (TIMManager.getInstance()) {
            return profiles.get(identifier);
        }
    }

    /** The app's server sets a field of a user's profile (keys as modifySelfProfile takes them). */
    public void setProfile(String identifier, String key, Object value) {
        synchronized (TIMManager.getInstance()) {
            profileOf(identifier).set(key, value);
        }
    }

    /**
     * Sets fields of the signed-in user's profile: keys TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK,
     * _FACEURL, _LEVEL, or "Tag_Profile_Custom_" + name (value a String or byte[]).
     */
    public void modifySelfProfile(HashMap<String, Object> values, TIMCallBack callback) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self.isEmpty()) {
            TIMManager.fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (TIMManager.getInstance()) {
            TIMUserProfile profile = profileOf(self);
            for (Map.Entry<String, Object> e : values.entrySet()) {
                profile.set(e.getKey(), e.getValue());
            }
        }
        TIMManager.succeed(callback);
    }

    private TIMUserProfile profileOf(String id) {
        synchronized (TIMManager.getInstance()) {
            TIMUserProfile profile = profiles.get(id);
            if (profile == null) {
                profile = new TIMUserProfile(id);
                profiles.put(id, profile);
            }
            return profile;
        }
    }

    private static <T> void failValue(final TIMValueCallBack<T> callback, final int code, final String desc) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
