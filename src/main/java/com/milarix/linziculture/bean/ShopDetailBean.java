/*
 * Maps the shop home reply: the shop's chat uid, its header (ShopBean) and one page of goods
 * (GoodBean). All fields are private, with getters and no setters, and their names keep the
 * reply's snake_case keys such as shop_name.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 店铺主页（shop_detail）：uid 为店铺的聊天 id，shop 为店铺信息，good 为一页商品
 */
public class ShopDetailBean {
    private String uid;
    private ShopBean shop;
    /**
     * One page only; each further page reaches ShopDetailView.onLoadMoreDataSuccess as a new
     * ShopDetailBean.
     */
    private List<GoodBean> good;

    public String getUid() {
        return uid;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<GoodBean> getGood() {
        return good;
    }

    public static class ShopBean {
        private String img;
        private String shop_name;

        public String getImg() {
            return img;
        }

        public String getShop_name() {
            return shop_name;
        }
    }

    public static class GoodBean {
        private String id;
        private String type;
        private String img;
        private String name;
        /**
         * Price and sales come as Strings, so any sum or comparison has to parse them first.
         */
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
}
