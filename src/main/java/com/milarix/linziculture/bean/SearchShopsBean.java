/*
 * Holds one shop search result's id, image, shop name and content as read-only text, each null
 * until filled from outside.
 */
package com.milarix.linziculture.bean;

/**
 * 店铺搜索结果
 */
public class SearchShopsBean {
    private String id;
    private String img;
    private String shop_name;
    private String content;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getContent() {
        return content;
    }
}
