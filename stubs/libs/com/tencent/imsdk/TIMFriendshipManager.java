// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMFriendshipManager: the profiles users of this process set
// for themselves (the nickname is kept; the chat views show no avatars).
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private static final String TAG_NICK = "Tag_Profile_IM_Nick";

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            TIMManager.getInstance().fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (profiles) {
            profiles.put(user, new TIMUserProfile((String) profile.get(TAG_NICK)));
        }
        TIMManager.getInstance().succeed(callBack);
    }

    /** The profile the user set, or null. */
    public TIMUserProfile queryUserProfile(String user) {
        synchronized (profiles) {
            return profiles.get(user);
        }
    }
}
