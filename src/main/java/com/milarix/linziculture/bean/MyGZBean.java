/*
 * Holds one followed author's id, name, image and brief read-only; each getter returns null until
 * the field is filled from outside.
 */
package com.milarix.linziculture.bean;

/**
 * 我的关注：一位作者
 */
public class MyGZBean {
    private String id;
    private String name;
    private String img;
    private String brief;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getBrief() {
        return brief;
    }
}
