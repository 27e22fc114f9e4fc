// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMUserProfile: the nickname a user set for himself.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String nickName;

    TIMUserProfile(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
