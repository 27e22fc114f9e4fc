// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMMessage: one text or custom (JSON) message of the in-process
// service, sent to a group or to a user (the peer).
package com.tencent.imsdk;

public class TIMMessage {
    private final TIMConversationType type;
    private final String peer;
    private final String sender;
    private final String content;

    TIMMessage(TIMConversationType type, String peer, String sender, String content) {
        this.type = type;
        this.peer = peer;
        this.sender = sender;
        this.content = content;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The group id, or for C2C the receiver's id. */
    public String getPeer() {
        return peer;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }
}
