/*
 * Holds the user profile read-only through getters; every field is text that reads null until
 * filled.
 */
package com.milarix.linziculture.bean;

/**
 * 用户资料：ready 是未读消息数(数字串)，status 开播申请状态，shop_status 入驻申请状态
 */
public class MyInfoBean {
    private String img;
    private String nickname;
    private String true_mobile;
    private String phone;
    /**
     * ready is text, so using it as a count means parsing it, e.g. "3" to 3; a null value makes
     * Integer.parseInt throw.
     */
    private String ready;
    private String status;
    private String shop_status;

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTrue_mobile() {
        return true_mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getReady() {
        return ready;
    }

    public String getStatus() {
        return status;
    }

    public String getShop_status() {
        return shop_status;
    }
}
