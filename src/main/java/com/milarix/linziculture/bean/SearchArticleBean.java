/*
 * Holds one article search result through getters only; it carries id and media_id as separate
 * text values, and type is compared as a string.
 */
package com.milarix.linziculture.bean;

/**
 * 文章搜索结果
 */
public class SearchArticleBean {
    private String id;
    private String media_id;
    private String type;
    private String img;
    private String title;
    private String name;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
