/*
 * Holds the confirm-order page as a read-only tree: a default address, one ListBean per shop
 * wrapping its ShopInfoBean, and top-level totals as text. The only setter in the tree is
 * setContent on each shop, so a shop's note is the one value the client writes after loading.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 订单确认页数据（order_begin_car）：默认地址、按店铺分组的商品和合计
 */
public class OrderPaybean {
    private AddressInfoBean address_info;
    private List<ListBean> list;
    /**
     * ryrq, effective, voucher, spze and total_price are all text; total_price is not recomputed
     * from the shops here, so it stays as filled.
     */
    private String ryrq;
    private String effective;
    private String voucher;
    private String spze;
    private String total_price;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getRyrq() {
        return ryrq;
    }

    public String getEffective() {
        return effective;
    }

    public String getVoucher() {
        return voucher;
    }

    public String getSpze() {
        return spze;
    }

    public String getTotal_price() {
        return total_price;
    }

    public static class AddressInfoBean {
        /**
         * Unlike OrderDetailBean's address part, this one also carries id.
         */
        private String id;
        private String name;
        private String mobile;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class ListBean {
        /**
         * Each list entry wraps exactly one shop_info, so getList().get(i).getShop_info() reaches
         * a shop; a null wrapper or shop_info breaks that chain.
         */
        private ShopInfoBean shop_info;

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        /**
         * content 为用户填写的备注
         */
        public static class ShopInfoBean {
            private String shop_img;
            private String shop_name;
            private String postage;
            private String xj;
            /**
             * content reads null unless filled and is the only field here that setContent can
             * change.
             */
            private String content;
            private List<GoodInfoBean> good_info;

            public String getShop_img() {
                return shop_img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getPostage() {
                return postage;
            }

            public String getXj() {
                return xj;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<GoodInfoBean> getGood_info() {
                return good_info;
            }

            public static class GoodInfoBean {
                /**
                 * Each good carries its own car_id, so a shop with two goods yields two ids to
                 * collect.
                 */
                private String car_id;
                private String good_img;
                private String good_name;
                private String gg_co;
                private String price;
                /**
                 * price and number are text; the order detail's goods use count where this class
                 * has number.
                 */
                private String number;

                public String getCar_id() {
                    return car_id;
                }

                public String getGood_img() {
                    return good_img;
                }

                public String getGood_name() {
                    return good_name;
                }

                public String getGg_co() {
                    return gg_co;
                }

                public String getPrice() {
                    return price;
                }

                public String getNumber() {
                    return number;
                }
            }
        }
    }
}
