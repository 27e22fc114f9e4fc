/*
 * Maps one goods item found by a search inside a shop; the fields mirror the reply keys and are
 * read through getters only.
 */
package com.milarix.linziculture.bean;

/**
 * 店铺内搜索的商品（shop_good）；count 为已购数量
 */
public class ShopGoodsBean {
    private String id;
    private String type;
    private String img;
    private String name;
    private String present_price;
    /**
     * A String, not a number, so parse it before counting with it.
     */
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
