/*
 * Holds one live room card as text fields with getters only. Nothing in the class assigns them, so
 * each getter returns null until the fields are filled from outside, and number stays text that
 * must be parsed before any arithmetic.
 */
package com.milarix.linziculture.bean;

/**
 * One live room card of the live list (broadcast_list).
 */
public class LiveListBean {

    private String broadcast_id;
    private String play;
    private String img;
    private String user_img;
    private String title;
    private String name;
    private String number;

    public String getBroadcast_id() {
        return broadcast_id;
    }

    public String getPlay() {
        return play;
    }

    public String getImg() {
        return img;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
