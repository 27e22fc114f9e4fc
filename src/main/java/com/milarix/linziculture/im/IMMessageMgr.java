/*
 * Wraps TIMManager for one signed-in user and one current group, which every later call reuses.
 * initialize must run first, because it stores the userID that the group calls and sending pass
 * on. Success callbacks update groupID through toTIM before the caller hears back. onNewMessage
 * parses each group message and routes it by cmd to the listener.
 */
package com.milarix.linziculture.im;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milarix.linziculture.bean.CommonJson;
import com.milarix.linziculture.bean.CustomMessage;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 直播间 IM：登录、建群/进群/退群、发群消息，收到的群消息交给当前页面的监听。
 * 群消息都是 CommonJson<CustomMessage>：外层 cmd "CustomTextMsg" 为聊天文本，"CustomCmdMsg" 为自定义命令
 * （交给监听的是内层 CustomMessage 的 JSON）。自己发的消息不会回到自己，回调都在主线程。
 */
public class IMMessageMgr implements TIMMessageListener {
    private static final String CMD_TEXT = "CustomTextMsg";
    private static final String CMD_CUSTOM = "CustomCmdMsg";
    /**
     * Keeps the CustomMessage type of data, which a plain CommonJson.class would lose when
     * parsing.
     */
    private static final Type MESSAGE_TYPE = new TypeToken<CommonJson<CustomMessage>>() {
    }.getType();

    private final Gson gson = new Gson();
    private String userID;
    /**
     * The current group. It is set on create (or on error 10025) and on join, and quitGroup clears
     * it only when the ids match; sendGroupCustomMessage sends to it.
     */
    private String groupID;
    private IMMessageListener listener;

    public void initialize(String userID, String userSig, int appID, Callback callback) {
        this.userID = userID;
        TIMManager im = TIMManager.getInstance();
        // Removing before adding means that repeated initialize calls leave one registration of
        // this object, not several.
        im.removeMessageListener(this);
        im.addMessageListener(userID, this);
        im.login(userID, toTIM(callback, null));
    }

    public void setIMMessageListener(IMMessageListener listener) {
        this.listener = listener;
    }

    /**
     * 主播建群。群号已被自己占用（10025）时调用方按成功处理，所以这里也记下群号。
     */
    public void createGroup(final String groupId, String groupType, String groupName, final Callback callback) {
        TIMManager.getInstance().createGroup(userID, groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // groupID is set even on this error, so sending works once the caller treats the
                // error as success; the error still reaches callback.onError.
                if (code == 10025) {
                    groupID = groupId;
                }
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                groupID = groupId;
                callback.onSuccess();
            }
        });
    }

    public void jionGroup(final String groupId, Callback callback) {
        TIMManager.getInstance().joinGroup(userID, groupId, toTIM(callback, () -> groupID = groupId));
    }

    public void quitGroup(final String groupId, Callback callback) {
        TIMManager.getInstance().quitGroup(userID, groupId, toTIM(callback, () -> {
            // Quitting any other group leaves the current groupID in place.
            if (groupId.equals(groupID)) {
                groupID = null;
            }
        }));
    }

    public void sendGroupTextMessage(String userName, String headPic, String text, Callback callback) {
        CommonJson<CustomMessage> commonJson = new CommonJson<>();
        commonJson.cmd = CMD_TEXT;
        commonJson.data = new CustomMessage();
        commonJson.data.userName = userName;
        commonJson.data.userAvatar = headPic;
        commonJson.data.msg = text;
        // Wraps the text, with the sender's name and avatar, under the CMD_TEXT cmd, then sends
        // the JSON through the custom-message path.
        sendGroupCustomMessage(gson.toJson(commonJson, MESSAGE_TYPE), callback);
    }

    public void sendGroupCustomMessage(String data, Callback callback) {
        // Targets the groupID left by the last create, join or quit, so one of those has to
        // succeed first.
        TIMManager.getInstance().sendMessage(userID, TIMConversationType.Group, groupID, data, toTIM(callback, null));
    }

    @Override
    public void onNewMessage(TIMMessage msg) {
        // Drops every message while no listener is set, and drops every message that is not a
        // group message, such as a one-to-one chat.
        if (listener == null || msg.getType() != TIMConversationType.Group) {
            return;
        }
        CommonJson<CustomMessage> commonJson = gson.fromJson(msg.getContent(), MESSAGE_TYPE);
        if (CMD_TEXT.equals(commonJson.cmd)) {
            listener.onGroupTextMessage(msg.getPeer(), msg.getSender(), commonJson.data.userName,
                    commonJson.data.userAvatar, commonJson.data.msg);
        } else if (CMD_CUSTOM.equals(commonJson.cmd)) {
            // The inner data is turned back into JSON, so the listener parses its own fields.
            listener.onGroupCustomMessage(msg.getPeer(), msg.getSender(), gson.toJson(commonJson.data));
        }
    }

    /**
     * 把 IM 的回调转给调用方，成功时先执行 then（可为 null）
     */
    private static TIMCallBack toTIM(final Callback callback, final Runnable then) {
        // then runs before callback.onSuccess, so groupID is already updated when the caller
        // reacts; on error, then is skipped.
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                if (then != null) {
                    then.run();
                }
                callback.onSuccess();
            }
        };
    }

    public interface Callback {
        void onError(int code, String errInfo);

        /**
         * Calls from this class pass no arguments.
         */
        void onSuccess(Object... args);
    }

    /**
     * 直播页面实现的消息回调
     */
    public interface IMMessageListener {
        /**
         * Of these methods, this class calls only onGroupTextMessage and onGroupCustomMessage,
         * both from onNewMessage.
         */
        void onConnected();

        void onDisconnected();

        void onPusherChanged();

        void onGroupTextMessage(String groupId, String senderId, String userName, String headPic, String message);

        void onGroupCustomMessage(String groupId, String senderId, String message);

        void onC2CCustomMessage(String senderId, String cmd, String message);

        void onGroupDestroyed(String groupId);

        void onDebugLog(String log);

        void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> users);

        void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> users);

        void onForceOffline();
    }
}
