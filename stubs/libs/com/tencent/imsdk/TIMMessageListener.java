// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMMessageListener: a message delivered to one user.
package com.tencent.imsdk;

public interface TIMMessageListener {
    void onNewMessage(TIMMessage msg);
}
