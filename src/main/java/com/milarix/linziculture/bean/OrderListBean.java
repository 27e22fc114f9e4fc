/*
 * Holds one order card read-only: order fields, the shop's image and name, and goods_list. status
 * is text, so each case is matched as a string, e.g. "3".equals(getStatus()), which also stays
 * null-safe when status is absent.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 订单列表（order）。status：0待付款，1待发货/待核销，2待收货，3待评价，4已完成，6已取消；
 * img、shop_name 是店铺的
 */
public class OrderListBean {
    private String id;
    private String status;
    private String order_number;
    private String img;
    private String shop_name;
    /**
     * good_type sits on the order while each GoodsListBean has its own type; the two are separate
     * fields.
     */
    private String good_type;
    private List<GoodsListBean> goods_list;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getImg() {
        return img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getGood_type() {
        return good_type;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        private String type;
        private String img;
        private String name;
        private String gg_content;
        /**
         * price and count are text, so a line sum such as "9.90" times "3" needs parsing first.
         */
        private String price;
        private String count;

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getGg_content() {
            return gg_content;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }
    }
}
