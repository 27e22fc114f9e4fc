/*
 * Holds the login result read-only: the four fields have no setter or constructor, so they are
 * filled from outside and read back only through the getters.
 */
package com.milarix.linziculture.bean;

/**
 * 登录结果：uid 与 IM 的 userSig，及昵称、头像
 */
public class LoginResponse {
    private String uid;
    private String userSig;
    private String nickname;
    private String img;

    public String getUid() {
        return uid;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImg() {
        return img;
    }
}
