/*
 * Holds one collected item through getters only; type is text, so a check for "1" needs equals,
 * and media_id reads null wherever it is not filled.
 */
package com.milarix.linziculture.bean;

/**
 * 我的收藏：type "1" 动态(带 media_id)，其余为文章
 */
public class MyCollectionBean {
    private String id;
    private String type;
    private String media_id;
    private String img;
    private String title;
    private String media_name;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getMedia_name() {
        return media_name;
    }
}
