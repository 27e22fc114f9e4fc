/*
 * One product card on the mall home page: id, type, image, name, current price and monthly sales.
 * All are strings with getters only, so prices and sales stay as the text received.
 */
package com.milarix.linziculture.bean;

/**
 * 商城首页商品（mall_index）
 */
public class GoodsMainBean {
    private String id;
    private String type;
    private String img;
    private String name;
    private String present_price;
    private String monthly_sales;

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

    public String getMonthly_sales() {
        return monthly_sales;
    }
}
