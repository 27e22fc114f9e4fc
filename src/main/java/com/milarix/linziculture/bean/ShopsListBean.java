/*
 * Maps one row of the shop list: the shop's id, image, name and intro text, plus the nested
 * GoodBean items shown with it.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 店铺列表（shop_list）：店铺和它的前几件商品
 */
public class ShopsListBean {
    private String id;
    private String img;
    private String shop_name;
    private String content;
    private List<GoodBean> good;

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

    public List<GoodBean> getGood() {
        return good;
    }

    /**
     * Slimmer than ShopDetailBean.GoodBean: it has only id, type and image, with no name, price or
     * sales.
     */
    public static class GoodBean {
        private String id;
        private String type;
        private String img;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }
    }
}
