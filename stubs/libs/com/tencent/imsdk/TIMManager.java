// Stand-in for the Tencent IM SDK's TIMManager (with its group and conversation managers): an in-process message
// service. Users of this process log in under their ids; a group message reaches the other members' listeners, a
// C2C message its receiver's, and C2C messages are kept as the conversations' history. Callbacks and deliveries run
// on the main thread. Chat rooms open on first use, so a viewer can enter a room whose anchor is not in this process.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_NOT_GROUP_MEMBER = 10007;
    private static final int ERR_GROUP_ID_USED = 10021;
    private static final int ERR_GROUP_ID_USED_BY_SELF = 10025;
    private static final TIMManager instance = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> users = new HashSet<>();
    private String loginUser;
    private final Map<String, String> owners = new HashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<TIMMessageListener, String> listeners = new LinkedHashMap<>();
    private final List<TIMMessage> c2cMessages = new ArrayList<>();

    public static TIMManager getInstance() {
        return instance;
    }

    /** The user last logged in here: the one the chat views and profile calls act for. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized void login(String user, TIMCallBack callBack) {
        users.add(user);
        loginUser = user;
        succeed(callBack);
    }

    public synchronized void logout() {
        users.remove(loginUser);
        loginUser = null;
    }

    /** Messages to {@code user} go to {@code listener} until it is removed. */
    public synchronized void addMessageListener(String user, TIMMessageListener listener) {
        listeners.put(listener, user);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized void createGroup(String user, String groupId, TIMCallBack callBack) {
        if (!users.contains(user)) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String owner = owners.get(groupId);
        if (owner != null) {
            if (owner.equals(user)) {
                fail(callBack, ERR_GROUP_ID_USED_BY_SELF, "group id has been used by yourself");
            } else {
                fail(callBack, ERR_GROUP_ID_USED, "group id has been used");
            }
            return;
        }
        owners.put(groupId, user);
        membersOf(groupId).add(user);
        succeed(callBack);
    }

    public synchronized void joinGroup(String user, String groupId, TIMCallBack callBack) {
        if (!users.contains(user)) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        membersOf(groupId).add(user);
        succeed(callBack);
    }

    public synchronized void quitGroup(String user, String groupId, TIMCallBack callBack) {
        if (!users.contains(user)) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
        } else if (!membersOf(groupId).remove(user)) {
            fail(callBack, ERR_NOT_GROUP_MEMBER, "not a group member");
        } else {
            succeed(callBack);
        }
    }

    /** Sends {@code content} from {@code user} to the group or user {@code peer}; the sender gets no copy. */
    public synchronized void sendMessage(String user, TIMConversationType type, String peer, String content,
                                         TIMCallBack callBack) {
        if (!users.contains(user)) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Set<String> to = new HashSet<>();
        if (type == TIMConversationType.Group) {
            if (!membersOf(peer).contains(user)) {
                fail(callBack, ERR_NOT_GROUP_MEMBER, "not a group member");
                return;
            }
            to.addAll(membersOf(peer));
        } else {
            to.add(peer);
        }
        to.remove(user);
        final TIMMessage msg = new TIMMessage(type, peer, user, content);
        if (type == TIMConversationType.C2C) {
            c2cMessages.add(msg);
        }
        for (Map.Entry<TIMMessageListener, String> entry : listeners.entrySet()) {
            if (to.contains(entry.getValue()) && users.contains(entry.getValue())) {
                final TIMMessageListener listener = entry.getKey();
                mainHandler.post(() -> listener.onNewMessage(msg));
            }
        }
        succeed(callBack);
    }

    /** The C2C messages between {@code user} and {@code peer}, oldest first. */
    public synchronized List<TIMMessage> getMessages(String user, String peer) {
        List<TIMMessage> list = new ArrayList<>();
        for (TIMMessage m : c2cMessages) {
            if (TextUtils.equals(m.getSender(), user) && TextUtils.equals(m.getPeer(), peer)
                    || TextUtils.equals(m.getSender(), peer) && TextUtils.equals(m.getPeer(), user)) {
                list.add(m);
            }
        }
        return list;
    }

    /** The last message of each C2C conversation of {@code user}, newest first. */
    public synchronized List<TIMMessage> getConversations(String user) {
        Map<String, TIMMessage> last = new LinkedHashMap<>();
        for (int i = c2cMessages.size() - 1; i >= 0; i--) {
            TIMMessage m = c2cMessages.get(i);
            if (TextUtils.equals(m.getSender(), user) && !last.containsKey(m.getPeer())) {
                last.put(m.getPeer(), m);
            } else if (TextUtils.equals(m.getPeer(), user) && !last.containsKey(m.getSender())) {
                last.put(m.getSender(), m);
            }
        }
        return new ArrayList<>(last.values());
    }

    private Set<String> membersOf(String groupId) {
        Set<String> set = members.get(groupId);
        if (set == null) {
            set = new HashSet<>();
            members.put(groupId, set);
        }
        return set;
    }

    void succeed(TIMCallBack callBack) {
        mainHandler.post(callBack::onSuccess);
    }

    void fail(TIMCallBack callBack, int code, String desc) {
        mainHandler.post(() -> callBack.onError(code, desc));
    }
}
