/*
 * Holds one author search result; every field is read-only except follow, which setFollow rewrites
 * in place, e.g. to "2", while count stays text.
 */
package com.milarix.linziculture.bean;

/**
 * 作者搜索结果：follow "2" 为已关注
 */
public class SearchAuthorBean {
    private String id;
    private String name;
    private String img;
    private String count;
    private String follow;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCount() {
        return count;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}
