/*
 * Holds one goods search result through getters only; present_price and count are text, so sorting
 * or summing them needs parsing, e.g. "19.9" to 19.9.
 */
package com.milarix.linziculture.bean;

/**
 * 商品搜索结果
 */
public class SearchGoodsBean {
    private String id;
    private String type;
    private String img;
    private String name;
    private String present_price;
    private String count;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPresent_price() {
        return present_price;
    }

    public String getCount() {
        return count;
    }
}
